/*
 * Binds a list of App records into RecyclerView rows, each showing a name, description, version
 * and rounded icon. Tapping a row's download button first requests file permissions through
 * PermissionUtils. A CenterUpdateXPopup for that app, which a touch outside cannot dismiss, opens
 * only when the callback reports success. updateApps replaces the whole list and redraws every
 * row.
 */
package com.lornerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.XPopup
import androidx.recyclerview.widget.RecyclerView

class AppAdapter(private var apps: List<App>) : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
        val appDescription: TextView = itemView.findViewById(R.id.appDescription)
        val appVersion: TextView = itemView.findViewById(R.id.appVersion)
        val downloadButton: MaterialButton = itemView.findViewById(R.id.downloadButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // RecyclerView passes positions from 0 up to getItemCount minus one, so this index stays
        // in range.
        val app = apps[position]
        
        holder.appName.text = app.appName
        holder.appDescription.text = app.appDescription
        // Adds a v prefix, so version 1.2 shows as v1.2.
        holder.appVersion.text = "v${app.appVersion}"

        // 加载应用图标
        Glide.with(holder.itemView.context)
            .load(app.appIcon)
            .apply(RequestOptions().transform(RoundedCorners(24)))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(holder.appIcon)

        // 设置下载按钮点击事件
        holder.downloadButton.setOnClickListener {
            // Each bind sets a new listener that captures the current app, so a recycled row
            // always acts on the app it now shows.
            PermissionUtils.filePermissions(holder.itemView.context, object : PermissionUtils.PermissionsCallBack {

                override fun onFail(permissions: List<String>) {
                    // When permissions are denied, this defers to the interface's default onFail,
                    // and no popup opens.
                    super.onFail(permissions)
                }

                override fun onSuccess(isSuccess: Boolean) {
                    if (isSuccess) {
                        // 权限申请成功执行代码
                        XPopup.Builder(holder.itemView.context)
                            .dismissOnTouchOutside(false)
                            .asCustom(CenterUpdateXPopup(holder.itemView.context, app))
                            .show()
                    }
                }
            })

        }
    }

    override fun getItemCount(): Int = apps.size

    /**
     * Replaces the list reference and refreshes every row, because no per-item diff is computed.
     */
    fun updateApps(newApps: List<App>) {
        apps = newApps
        notifyDataSetChanged()
    }
}

/*
 * Sets up the list screen and sends every load through loadApps: the first from onCreate, then a
 * search from the keyboard's search action, a pull to refresh and the retry button. All of them
 * read the key field, so a refresh or retry repeats the last search. Loads run on scope, which
 * onDestroy cancels, so a load still pending cannot touch the views after the screen is gone. Each
 * load ends by hiding both spinners, then either filling the list or showing errorLayout with the
 * message that fits.
 */
package com.lornerex

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornerex.databinding.ActivityMainBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The launcher screen: the apps that the AppShop server returns, searched by key, refreshed by a
 * pull, with an error view whose button loads again.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val adapter = AppAdapter(emptyList())
    private val scope = MainScope()
    private var key: String? = null

    /** The server's base URL comes from the system property appshop.url, loopback by default. */
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("appshop.url", "http://127.0.0.1:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Text that is empty after trimming becomes null, so clearing the box loads the
                // unfiltered list again; "  RADAR " is sent as "RADAR".
                key = view.text.toString().trim().ifEmpty { null }
                loadApps()
            }
            // Returns true only for the search action, which marks it handled; other actions go to
            // the default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.swipeRefreshLayout.setOnRefreshListener { loadApps(refreshing = true) }
        binding.retryButton.setOnClickListener { loadApps() }
        loadApps()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** A pull to refresh shows its own spinner, so progressBar shows only for other loads. */
    private fun loadApps(refreshing: Boolean = false) {
        binding.errorLayout.visibility = View.GONE
        binding.progressBar.visibility = if (refreshing) View.GONE else View.VISIBLE
        scope.launch {
            val apps = try {
                val response = api.getApps(key = key)
                // The list is kept only when the HTTP status is a success and the body's own
                // success flag is true. Otherwise apps is null, as it is when the call throws, and
                // the network error shows.
                response.body()?.takeIf { response.isSuccessful && it.success }?.response?.data
            } catch (e: Exception) {
                null
            }
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.updateApps(apps.orEmpty())
            if (apps.isNullOrEmpty()) {
                binding.errorText.setText(if (apps == null) R.string.error_network else R.string.no_apps_found)
                binding.errorLayout.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Binds the xpopup_app_update layout, a LinearLayout root with a name label and a circular
 * progress bar, to typed fields. inflate creates the view tree and bind resolves both children by
 * id, throwing a NullPointerException that names the first missing one.
 */
package com.lornerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerex.R;
import com.dinuscxj.progressbar.CircleProgressBar;

public final class XpopupAppUpdateBinding implements ViewBinding {

	public final TextView pupName;

	public final CircleProgressBar pupProgressBar;

	private final LinearLayout rootView;

	private XpopupAppUpdateBinding(final LinearLayout rootView, final TextView pupName, final CircleProgressBar pupProgressBar) {
		this.rootView = rootView;
		this.pupName = pupName;
		this.pupProgressBar = pupProgressBar;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static XpopupAppUpdateBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates without attaching, then adds the root to parent only when asked; parent may be null
	 * only if attachToParent is false.
	 */
	public static XpopupAppUpdateBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.xpopup_app_update, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static XpopupAppUpdateBinding bind(final View rootView) {
		// Updated before each of the two lookups, so after a break it identifies which one failed,
		// for example pupProgressBar when only the label exists.
		int id;
		missingId: {
			id = R.id.pupName;
			final TextView pupName = ViewBindings.findChildViewById(rootView, id);
			if (pupName == null) {
				break missingId;
			}

			id = R.id.pupProgressBar;
			final CircleProgressBar pupProgressBar = ViewBindings.findChildViewById(rootView, id);
			if (pupProgressBar == null) {
				break missingId;
			}

			// Reached only when both children were found; the root must be a LinearLayout for this
			// cast to succeed.
			return new XpopupAppUpdateBinding((LinearLayout) rootView, pupName, pupProgressBar);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Gives typed access to the item_app layout: a MaterialCardView root holding an icon, three text
 * views and a download button. inflate builds the tree and passes its root to bind. bind checks
 * the five children in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.lornerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemAppBinding implements ViewBinding {

	public final TextView appDescription;

	public final ImageView appIcon;

	public final TextView appName;

	public final TextView appVersion;

	public final MaterialButton downloadButton;

	private final MaterialCardView rootView;

	private ItemAppBinding(final MaterialCardView rootView, final TextView appDescription, final ImageView appIcon, final TextView appName, final TextView appVersion, final MaterialButton downloadButton) {
		this.rootView = rootView;
		this.appDescription = appDescription;
		this.appIcon = appIcon;
		this.appName = appName;
		this.appVersion = appVersion;
		this.downloadButton = downloadButton;
	}

	public MaterialCardView getRoot() {
		return rootView;
	}

	public static ItemAppBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent is passed with attachToRoot false so the card gets layout parameters from it without
	 * being added. It is added only when attachToParent is true, which then needs a non-null
	 * parent.
	 */
	public static ItemAppBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.item_app, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ItemAppBinding bind(final View rootView) {
		// Holds the id of the lookup in progress, so breaking out of the labeled block leaves the
		// failing id for the error message below.
		int id;
		missingId: {
			id = R.id.appDescription;
			// Returns null when no view under rootView has this id, which ends the block early.
			final TextView appDescription = ViewBindings.findChildViewById(rootView, id);
			if (appDescription == null) {
				break missingId;
			}

			id = R.id.appIcon;
			final ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
			if (appIcon == null) {
				break missingId;
			}

			id = R.id.appName;
			final TextView appName = ViewBindings.findChildViewById(rootView, id);
			if (appName == null) {
				break missingId;
			}

			id = R.id.appVersion;
			final TextView appVersion = ViewBindings.findChildViewById(rootView, id);
			if (appVersion == null) {
				break missingId;
			}

			id = R.id.downloadButton;
			final MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
			if (downloadButton == null) {
				break missingId;
			}

			// The root must itself be a MaterialCardView; any other view type fails this cast with
			// ClassCastException.
			return new ItemAppBinding((MaterialCardView) rootView, appDescription, appIcon, appName, appVersion, downloadButton);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

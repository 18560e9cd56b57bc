/*
 * Wraps the activity_main layout so callers get its root ConstraintLayout and eight child views as
 * typed fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by id in a fixed order.
 * It either builds a binding with all eight fields set, or throws a NullPointerException naming
 * the first id that was not found.
 */
package com.lornerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainBinding implements ViewBinding {

	public final LinearLayout errorLayout;

	public final TextView errorText;

	public final ProgressBar progressBar;

	public final RecyclerView recyclerView;

	public final MaterialButton retryButton;

	public final MaterialCardView searchCard;

	public final EditText searchEditText;

	public final SwipeRefreshLayout swipeRefreshLayout;

	private final ConstraintLayout rootView;

	private ActivityMainBinding(final ConstraintLayout rootView, final LinearLayout errorLayout, final TextView errorText, final ProgressBar progressBar, final RecyclerView recyclerView, final MaterialButton retryButton, final MaterialCardView searchCard, final EditText searchEditText, final SwipeRefreshLayout swipeRefreshLayout) {
		this.rootView = rootView;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.retryButton = retryButton;
		this.searchCard = searchCard;
		this.searchEditText = searchEditText;
		this.swipeRefreshLayout = swipeRefreshLayout;
	}

	/**
	 * Overrides the ViewBinding root accessor with the narrower ConstraintLayout type, so callers
	 * can use it without a cast.
	 */
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ActivityMainBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The inflater is always told not to attach; parent is passed only so the root gets layout
	 * parameters suited to it. Attachment then happens here only on request, and parent must be
	 * non-null when attachToParent is true or addView throws.
	 */
	public static ActivityMainBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityMainBinding bind(final View rootView) {
		// id is reassigned before each lookup, so after a break it still holds the id that came
		// back null, and the message after the block names exactly that view.
		int id;
		missingId: {
			id = R.id.errorLayout;
			// findChildViewById searches the views under rootView, not rootView itself, and yields
			// null when no view carries the id.
			final LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
			if (errorLayout == null) {
				break missingId;
			}

			id = R.id.errorText;
			final TextView errorText = ViewBindings.findChildViewById(rootView, id);
			if (errorText == null) {
				break missingId;
			}

			id = R.id.progressBar;
			final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.retryButton;
			final MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
			if (retryButton == null) {
				break missingId;
			}

			id = R.id.searchCard;
			final MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
			if (searchCard == null) {
				break missingId;
			}

			id = R.id.searchEditText;
			final EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
			if (searchEditText == null) {
				break missingId;
			}

			id = R.id.swipeRefreshLayout;
			final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}

			// Reached only after all eight lookups succeed; the cast throws ClassCastException if
			// rootView is not a ConstraintLayout.
			return new ActivityMainBinding((ConstraintLayout) rootView, errorLayout, errorText, progressBar, recyclerView, retryButton, searchCard, searchEditText, swipeRefreshLayout);
		}
		// getResourceName turns the numeric id into its resource name, so the error reports a
		// readable view name rather than a bare integer.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

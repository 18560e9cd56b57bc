package androidx.recyclerview;

public final class R {

	private R() {}

	public static final class attr {
		public static int fastScrollEnabled = 2130903446;
		public static int fastScrollHorizontalThumbDrawable = 2130903447;
		public static int fastScrollHorizontalTrackDrawable = 2130903448;
		public static int fastScrollVerticalThumbDrawable = 2130903449;
		public static int fastScrollVerticalTrackDrawable = 2130903450;
		public static int layoutManager = 2130903589;
		public static int recyclerViewStyle = 2130903865;
		public static int reverseLayout = 2130903870;
		public static int spanCount = 2130903912;
		public static int stackFromEnd = 2130903924;

		private attr() {}
	}

	public static final class dimen {
		public static int fastscroll_default_thickness = 2131099794;
		public static int fastscroll_margin = 2131099795;
		public static int fastscroll_minimum_range = 2131099796;
		public static int item_touch_helper_max_drag_scroll_per_frame = 2131099804;
		public static int item_touch_helper_swipe_escape_max_velocity = 2131099805;
		public static int item_touch_helper_swipe_escape_velocity = 2131099806;

		private dimen() {}
	}

	public static final class id {
		public static int item_touch_helper_previous_elevation = 2131230961;

		private id() {}
	}

	public static final class styleable {
		public static int RecyclerView_android_clipToPadding = 1;
		public static int RecyclerView_android_descendantFocusability = 2;
		public static int RecyclerView_android_orientation = 0;
		public static int RecyclerView_fastScrollEnabled = 3;
		public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
		public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
		public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
		public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
		public static int RecyclerView_layoutManager = 8;
		public static int RecyclerView_reverseLayout = 9;
		public static int RecyclerView_spanCount = 10;
		public static int RecyclerView_stackFromEnd = 11;
		public static int[] RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903589, 2130903870, 2130903912, 2130903924 };

		private styleable() {}
	}
}

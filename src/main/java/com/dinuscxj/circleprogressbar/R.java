package com.dinuscxj.circleprogressbar;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static int drawBackgroundOutsideProgress = 2130903378;
		public static int line_count = 2130903664;
		public static int line_width = 2130903665;
		public static int progress_background_color = 2130903837;
		public static int progress_blur_radius = 2130903838;
		public static int progress_blur_style = 2130903839;
		public static int progress_end_color = 2130903840;
		public static int progress_shader = 2130903841;
		public static int progress_start_color = 2130903842;
		public static int progress_start_degree = 2130903843;
		public static int progress_stroke_cap = 2130903844;
		public static int progress_stroke_width = 2130903845;
		public static int progress_style = 2130903846;
		public static int progress_text_color = 2130903847;
		public static int progress_text_size = 2130903848;
	}
	public static final class id {
		private id() {}

		public static int butt = 2131230826;
		public static int inner = 2131230956;
		public static int line = 2131230970;
		public static int linear = 2131230973;
		public static int normal = 2131231047;
		public static int outer = 2131231055;
		public static int radial = 2131231083;
		public static int round = 2131231094;
		public static int solid = 2131231136;
		public static int solid_line = 2131231137;
		public static int square = 2131231146;
		public static int sweep = 2131231162;
	}
	public static final class string {
		private string() {}

		public static int app_name = 2131623964;
	}
	public static final class styleable {
		private styleable() {}

		public static int CircleProgressBar_drawBackgroundOutsideProgress = 0;
		public static int CircleProgressBar_line_count = 1;
		public static int CircleProgressBar_line_width = 2;
		public static int CircleProgressBar_progress_background_color = 3;
		public static int CircleProgressBar_progress_blur_radius = 4;
		public static int CircleProgressBar_progress_blur_style = 5;
		public static int CircleProgressBar_progress_end_color = 6;
		public static int CircleProgressBar_progress_shader = 7;
		public static int CircleProgressBar_progress_start_color = 8;
		public static int CircleProgressBar_progress_start_degree = 9;
		public static int CircleProgressBar_progress_stroke_cap = 10;
		public static int CircleProgressBar_progress_stroke_width = 11;
		public static int CircleProgressBar_progress_style = 12;
		public static int CircleProgressBar_progress_text_color = 13;
		public static int CircleProgressBar_progress_text_size = 14;
		public static int[] CircleProgressBar = {2130903378, 2130903664, 2130903665, 2130903837, 2130903838, 2130903839,
				2130903840, 2130903841, 2130903842, 2130903843, 2130903844, 2130903845, 2130903846, 2130903847,
				2130903848};
	}
}

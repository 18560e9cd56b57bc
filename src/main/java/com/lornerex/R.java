package com.lornerex;

public final class R {

	private R() {}

	public static final class color {
		public static int accent_orange = 2131034146;
		public static int background_light = 2131034151;
		public static int black = 2131034154;
		public static int card_background = 2131034163;
		public static int divider = 2131034211;
		public static int primary_blue = 2131034686;
		public static int primary_blue_dark = 2131034687;
		public static int purple_200 = 2131034696;
		public static int purple_500 = 2131034697;
		public static int purple_700 = 2131034698;
		public static int teal_200 = 2131034712;
		public static int teal_700 = 2131034713;
		public static int text_primary = 2131034717;
		public static int text_secondary = 2131034718;
		public static int white = 2131034721;

		private color() {}
	}

	public static final class drawable {
		public static int app_icon_background = 2131165270;
		public static int ic_search = 2131165295;
		public static int shape_circle5_white = 2131165337;
		public static int version_background = 2131165343;

		private drawable() {}
	}

	public static final class id {
		public static int appDescription = 2131230801;
		public static int appIcon = 2131230802;
		public static int appName = 2131230803;
		public static int appVersion = 2131230804;
		public static int downloadButton = 2131230890;
		public static int errorLayout = 2131230912;
		public static int errorText = 2131230913;
		public static int progressBar = 2131231078;
		public static int pupName = 2131231081;
		public static int pupProgressBar = 2131231082;
		public static int recyclerView = 2131231087;
		public static int retryButton = 2131231088;
		public static int searchCard = 2131231107;
		public static int searchEditText = 2131231108;
		public static int swipeRefreshLayout = 2131231163;

		private id() {}
	}

	public static final class layout {
		public static int activity_main = 2131427373;
		public static int item_app = 2131427390;
		public static int xpopup_app_update = 2131427463;

		private layout() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131492864;
		public static int ic_launcher_round = 2131492865;

		private mipmap() {}
	}

	public static final class string {
		public static int app_name = 2131623964;
		public static int download = 2131623973;
		public static int error_network = 2131623975;
		public static int loading = 2131623982;
		public static int no_apps_found = 2131624064;
		public static int retry = 2131624070;
		public static int search_hint = 2131624071;
		public static int size = 2131624073;
		public static int version = 2131624075;

		private string() {}
	}

	public static final class style {
		public static int Theme_AppStore = 2131689967;

		private style() {}
	}

	public static final class xml {
		public static int backup_rules = 2131820544;
		public static int data_extraction_rules = 2131820545;

		private xml() {}
	}
}

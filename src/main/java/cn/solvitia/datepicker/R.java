package cn.solvitia.datepicker;

public final class R {
	private R() {
	}

	public static final class style {
		public static final int dialogDim = 2131821147;

		private style() {
		}

	}

	public static final class string {
		public static final int app_name = 2131755073;

		private string() {
		}

	}

	public static final class layout {
		public static final int datepicker_layout = 2131493056;

		private layout() {
		}

	}

	public static final class id {
		public static final int btn_datetime_cancel = 2131296429;

		public static final int btn_datetime_sure = 2131296430;

		public static final int hour = 2131296811;

		public static final int mins = 2131297102;

		public static final int timePicker1 = 2131297543;

		public static final int tv_title = 2131297670;

		public static final int ymd = 2131297772;

		private id() {
		}

	}

	public static final class drawable {
		public static final int bg_btn_gray_solid_small_corner = 2131230820;

		public static final int datepicker_layout_bg = 2131230925;

		public static final int datepicker_wheel_bg = 2131230926;

		public static final int datepicker_wheel_val = 2131230927;

		private drawable() {
		}

	}

	public static final class color {
		public static final int transparent = 2131099960;

		private color() {
		}

	}

}

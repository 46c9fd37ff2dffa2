package com.hannesdorfmann.adapterdelegates2;

public final class R {
	
	private R() {}
	
	public static final class styleable {
		private styleable() {}
		
		public static final int[] RecyclerView = new int[] {
			android.R.attr.orientation, android.R.attr.descendantFocusability,
			0x7f010161,
			0x7f010162,
			0x7f010163,
			0x7f010164
		};
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_stackFromEnd = 5;
	}
	
	public static final class attr {
		private attr() {}
		
		public static final int layoutManager = 0x7f010161;
		public static final int reverseLayout = 0x7f010163;
		public static final int spanCount = 0x7f010162;
		public static final int stackFromEnd = 0x7f010164;
	}
	
	public static final class id {
		private id() {}
		
		public static final int item_touch_helper_previous_elevation = 0x7f0e000f;
	}
	
	public static final class dimen {
		private dimen() {}
		
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090094;
	}
	
}

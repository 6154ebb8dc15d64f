/*
 * Holds fixed integer resource ids, grouped into nested classes by kind: menus, raw files,
 * animations, drawables, layouts, colours, strings, styles and view ids. Nothing is computed. In
 * each non-empty nested class, all values share one high prefix, and the low bits run from zero
 * upward with no gaps.
 */
package com.talvovex.fish;

/**
 * Resource ids.
 */

public final class AppResources {
    /**
     * One menu id, 0x7f080000. It shares the name activity_main with Layout.activity_main, so
     * callers must qualify it by its nested class to get the right value.
     */
    public static final class Menu {
        public static final int activity_main=0x7f080000;
    }
    /**
     * Holds a single raw resource id, with a low part of zero.
     */
    public static final class Raw {
        public static final int  splash=0x7f070000;
    }
    /**
     * Declares no constants, so any code that refers to an animation id through this class will
     * not compile.
     */
    public static final class Anim {
    }
    /**
     * Drawable ids run from 0x7f020000 for banner up to 0x7f020008 for unlocked, nine values in
     * declaration order.
     */
    public static final class Drawable {
        public static final int  banner=0x7f020000;
        public static final int  banner_default0=0x7f020001;
        public static final int  banner_default1=0x7f020002;
        public static final int  banner_default_exit=0x7f020003;
        public static final int  close=0x7f020004;
        public static final int  icon=0x7f020005;
        public static final int  locked=0x7f020006;
        public static final int  promote_banner=0x7f020007;
        public static final int  unlocked=0x7f020008;
    }
    /**
     * Layout ids run from 0x7f030000 up to 0x7f030006, one for each of the seven screens and items
     * listed.
     */
    public static final class Layout {
        public static final int  activity_main=0x7f030000;
        public static final int  game_screen=0x7f030001;
        public static final int  grid_view_item=0x7f030002;
        public static final int  level_selector=0x7f030003;
        public static final int  popup_dialog=0x7f030004;
        public static final int  popup_dialog_quit=0x7f030005;
        public static final int  quit=0x7f030006;
    }
    /**
     * These are declared in a different order from their values: translucent holds the lowest
     * value (low part 0), gray holds 1 and darkgray holds 2.
     */
    public static final class Color {
        public static final int  darkgray=0x7f040002;
        public static final int  gray=0x7f040001;
        public static final int  translucent=0x7f040000;
    }
    /**
     * Declared alphabetically, but the values follow another order: app_name is 0x00 and
     * link_promote is the highest, 0x2b, with all 44 values in between used.
     */
    public static final class Str {
        public static final int  about=0x7f050026;

        public static final int  app_name=0x7f050000;
        public static final int  b_no=0x7f05002a;
        public static final int  b_yes=0x7f050029;
        public static final int  credit=0x7f050027;

        public static final int  default_link=0x7f050004;
        /**
         * The fact ids count up with their number: fact_0 is 0x05, so fact_n is 0x05 + n. For
         * example, fact_17 is 0x05 + 17 = 0x16.
         */
        public static final int  fact_0=0x7f050005;
        public static final int  fact_1=0x7f050006;
        /**
         * Worked example: 0x05 + 10 = 0x0f. Because of the alphabetical order, this line comes
         * before fact_2.
         */
        public static final int  fact_10=0x7f05000f;
        public static final int  fact_11=0x7f050010;
        public static final int  fact_12=0x7f050011;
        public static final int  fact_13=0x7f050012;
        public static final int  fact_14=0x7f050013;
        public static final int  fact_15=0x7f050014;
        public static final int  fact_16=0x7f050015;
        public static final int  fact_17=0x7f050016;
        public static final int  fact_2=0x7f050007;
        public static final int  fact_3=0x7f050008;
        public static final int  fact_4=0x7f050009;
        public static final int  fact_5=0x7f05000a;
        public static final int  fact_6=0x7f05000b;
        public static final int  fact_7=0x7f05000c;
        public static final int  fact_8=0x7f05000d;
        public static final int  fact_9=0x7f05000e;
        public static final int  hello_world=0x7f050001;
        /**
         * The level ids continue directly after fact_17: level_n is 0x16 + n, so level_1 is 0x17
         * and level_15 is 0x25.
         */
        public static final int  level_1=0x7f050017;
        public static final int  level_10=0x7f050020;
        public static final int  level_11=0x7f050021;
        public static final int  level_12=0x7f050022;
        public static final int  level_13=0x7f050023;
        public static final int  level_14=0x7f050024;
        public static final int  level_15=0x7f050025;
        public static final int  level_2=0x7f050018;
        public static final int  level_3=0x7f050019;
        public static final int  level_4=0x7f05001a;
        public static final int  level_5=0x7f05001b;
        public static final int  level_6=0x7f05001c;
        public static final int  level_7=0x7f05001d;
        public static final int  level_8=0x7f05001e;
        public static final int  level_9=0x7f05001f;
        public static final int  link_promote=0x7f05002b;
        /**
         * Has the same name as Id.menu_settings (0x7f09000d) but a different value, so the two
         * cannot be swapped.
         */
        public static final int  menu_settings=0x7f050002;
        public static final int  t_quit=0x7f050028;
        public static final int  title_activity_main=0x7f050003;
    }
    public static final class Style {
        public static final int  Dialog=0x7f060000;
        public static final int  Dialog_Quit=0x7f060001;
    }
    /**
     * View ids cover 0x7f090000 (frame) through 0x7f09000d (menu_settings), with every one of the
     * 14 values used.
     */
    public static final class Id {
        public static final int  ImageView01=0x7f09000c;
        public static final int  admobads=0x7f090001;

        public static final int  btnBanner=0x7f090005;
        public static final int  btnBanner1=0x7f090008;
        public static final int  btnBanner2=0x7f090009;
        public static final int  btnClose=0x7f090006;
        public static final int  btnNo=0x7f09000b;
        public static final int  btnYes=0x7f09000a;
        public static final int  btntile=0x7f090007;
        public static final int  descriptionText=0x7f090003;
        public static final int  frame=0x7f090000;
        public static final int  game_id=0x7f090002;
        public static final int  m_grid_view=0x7f090004;
        public static final int  menu_settings=0x7f09000d;
    }
}

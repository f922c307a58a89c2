/*
 * Supplies fixed rectangle values for twenty numbered layouts, each as a HashMap from string keys
 * to Integers. getLayout rebuilds the shared static list on every call. It fills nineteen maps by
 * passing 49 values positionally to setLayout, fills map 10 by direct put calls that leave out the
 * UttarKriyaTime keys, and then returns the map at the requested index. Every key joins a prefix
 * x_, y_, w_, h_ or size_ to a block name such as formname or Lakhanar2, and lookups must use
 * these exact case-sensitive strings. No call order is required, since each call starts from an
 * empty list.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no instance members. Both methods are static, and the only state they share is the layouts
 * field, which getLayout fills and setLayout never touches directly.
 */
public class FormLayouts {
    /**
     * Static and package-private, so classes in app.layout can read it directly, and it is null
     * until getLayout first runs. Each call replaces it with a new list, so a map returned earlier
     * stops being the stored one after the next call. Until then the returned map is the same
     * object held here, and a caller's changes to it are visible through this list.
     */
    static ArrayList<HashMap<String, Integer>> layouts;

    // Rebuilds every form layout and returns the one at index formNo.
    public static HashMap<String,Integer> getLayout(int formNo) {
        // The same 49 Integer locals are reused for every layout block below, so a block that left
        // one unassigned would silently pass the previous block's number into its own map. Java's
        // definite-assignment rule only demands a value before first use, not one per block. They
        // are Integer rather than int because setLayout takes Integer parameters, and each int
        // literal is autoboxed on assignment.
        Integer x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3;


        // Creating a new list here, before any add, is what keeps index n mapped to layout n,
        // because the twenty add calls that follow fill indices 0 to 19. Reusing the old list
        // would append another twenty maps on each call, and get(formNo) would keep returning the
        // first call's maps.
        layouts = new ArrayList<>();

        // Used in layouts 0 and 10 for two unrelated values: size_mrutakname and the x of all
        // three Lakhanar blocks. Changing this 50 therefore changes that size and slides the
        // Lakhanar column sideways in both maps at once, while every other layout uses its own
        // literals.
        int Blocksize1;
        Blocksize1 = 50;
        // First map added after the list is reset, so it becomes index 0; each layoutMapN below
        // likewise lands at index N only because of the order of the add calls.
        HashMap<String, Integer> layoutMap0 = new HashMap();
//Layout 0
        x_userBmp = 273;
        // The userBmp block is the only one with four keys and no size_ entry, so looking up
        // size_userBmp in any map yields null. Its horizontal centre here is 273 + 173 / 2 =
        // 359.5. The other layouts vary its size but keep that centre between 359.5 and 361, for
        // example 235 + 252 / 2 = 361 in layout 3.
        y_userBmp = 128;
        w_userBmp = 173;
        h_userBmp = 215;

        // The formname box here is 540 wide from x 90, so its centre is 90 + 540 / 2 = 360. Every
        // other layout narrows it to 510 and picks x to keep the centre between 355 and 365. Its
        // size_formname of 50 is the same in all twenty maps.
        x_formname = 90;
        y_formname = 20;
        w_formname = 540;
        h_formname = 120;
        size_formname = 50;

        // size_mrutakname takes Blocksize1, giving 50 here and in layout 10; the other eighteen
        // layouts use 20. x 45 and w 640 stay the same across all twenty maps, so only y and h
        // move this box between layouts.
        x_mrutakname = 45;
        y_mrutakname = 330;
        w_mrutakname = 640;
        h_mrutakname = 105;
        size_mrutakname = Blocksize1;

        // size_swargvasdate is 20 only here and in layout 10, and 15 in the rest. Its box starts
        // 50 below mrutakname's top (380 - 330). The later layouts keep a similar gap of 50 to 60,
        // for example 350 - 290 = 60 in layout 1.
        x_swargvasdate = 40;
        y_swargvasdate = 380;
        w_swargvasdate = 640;
        h_swargvasdate = 95;
        size_swargvasdate = 20;

        // From this block down, every size_ value is 15 in all twenty layouts, so only position
        // and extent differ between them.
        x_AvasanNameDetail = 45;
        y_AvasanNameDetail = 425;
        w_AvasanNameDetail = 635;
        h_AvasanNameDetail = 150;
        size_AvasanNameDetail = 15;

        // QuotesDetail starts 95 below AvasanNameDetail here (520 - 425). In every layout the y
        // values rise from formname through mrutakname, swargvasdate and AvasanNameDetail to
        // QuotesDetail, which fixes their top-to-bottom order.
        x_QuotesDetail = 45;
        y_QuotesDetail = 520;
        w_QuotesDetail = 635;
        h_QuotesDetail = 160;
        size_QuotesDetail = 15;

        // In this layout the lower area forms two columns. UttarKriyaTime and then Address sit on
        // the right from x 340, and the three Lakhanar blocks sit on the left at x Blocksize1, 330
        // wide. Layouts 2, 5, 9, 12, 15 and 19 instead give these blocks widths of 650 to 700, so
        // each spans the full row.
        x_UttarKriyaTime = 340;
        y_UttarKriyaTime = 675;
        w_UttarKriyaTime = 330;
        h_UttarKriyaTime = 130;
        size_UttarKriyaTime = 15;

        // Address sits at y 800, 125 below UttarKriyaTime's 675 in the same column. Layout 10
        // repeats this layout without UttarKriyaTime and raises Address to y 680.
        x_Address = 340;
        y_Address = 800;
        w_Address = 330;
        h_Address = 140;
        size_Address = 15;

        // The three Lakhanar blocks share x, width and height here and differ only in y, stepping
        // down by 70 each: 680, 750, 820. Across the layouts the step is 40 to 50 in the
        // full-width variants and 65 to 90 in the two-column ones.
        x_Lakhanar1 = Blocksize1;
        y_Lakhanar1 = 680;
        w_Lakhanar1 = 330;
        h_Lakhanar1 = 120;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = Blocksize1;
        y_Lakhanar2 = 750;
        w_Lakhanar2 = 330;
        h_Lakhanar2 = 120;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = Blocksize1;
        y_Lakhanar3 = 820;
        w_Lakhanar3 = 330;
        h_Lakhanar3 = 120;
        size_Lakhanar3 = 15;

        // setLayout takes 49 Integers after the map, all of one type, so two swapped arguments
        // compile without complaint and store each value under the other's key. Every call in this
        // method passes the locals in the same block order as setLayout's parameters, which is
        // what keeps names and keys aligned.
        setLayout(layoutMap0, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        // The list stores a reference to the map, so the puts in setLayout and this add could run
        // in either order. What matters is that this add comes first, which makes the map index 0.
        layouts.add(layoutMap0);

//        layout 1
        HashMap<String, Integer> layoutMap1 = new HashMap();
        // Layout 1 pairs with layout 11, which repeats every value here except y_Address. Its
        // userBmp box is square at 201 by 201, centred on 259 + 100.5 = 359.5.
        x_userBmp = 259;
        y_userBmp = 95;
        w_userBmp = 201;
        h_userBmp = 201;


        x_formname = 105;
        // A negative y puts the top of the formname box above y 0: with h 120, y -25 leaves its
        // lower edge at 95. Layouts 3, 9, 13 and 19 go further, to -30, leaving the lower edge at
        // 90.
        y_formname = -25;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 290;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 350;
        w_swargvasdate = 700;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 35;
        y_AvasanNameDetail = 415;
        w_AvasanNameDetail = 650;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 35;
        y_QuotesDetail = 500;
        w_QuotesDetail = 635;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        // The right column again, as in layout 0, but from x 370 with width 320, so its right edge
        // is 690. Address below it starts 10 further left at 360 and is 340 wide, ending at 700.
        x_UttarKriyaTime = 370;
        y_UttarKriyaTime = 640;
        w_UttarKriyaTime = 320;
        h_UttarKriyaTime = 130;
        size_UttarKriyaTime = 15;

        x_Address = 360;
        y_Address = 770;
        w_Address = 340;
        h_Address = 140;
        size_Address = 15;

        // The Lakhanar rows step unevenly here, by 70 then 80 (650, 720, 800). At x 20 and 330
        // wide they end at x 350, on the left side of the two-column split.
        x_Lakhanar1 = 20;
        y_Lakhanar1 = 650;
        w_Lakhanar1 = 330;
        h_Lakhanar1 = 120;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 20;
        y_Lakhanar2 = 720;
        w_Lakhanar2 = 330;
        h_Lakhanar2 = 120;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 20;
        y_Lakhanar3 = 800;
        w_Lakhanar3 = 330;
        h_Lakhanar3 = 120;
        size_Lakhanar3 = 15;

        setLayout(layoutMap1, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap1);
// Layout 2
        HashMap<String, Integer> layoutMap2 = new HashMap();
        // Layout 2 is the first full-width variant: UttarKriyaTime, the three Lakhanar rows and
        // Address each span about 700 across and stack vertically. Layout 12 repeats it except for
        // the Lakhanar y and h values.
        x_userBmp = 262;
        y_userBmp = 106;
        w_userBmp = 197;
        h_userBmp = 197;


        x_formname = 110;
        // y -3 with h 120 leaves formname's lower edge at 117. x 110 with w 510 centres it on 365,
        // the rightmost formname centre, shared with layouts 4, 12 and 14.
        y_formname = -3;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 293;
        w_mrutakname = 640;
        h_mrutakname = 105;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 345;
        w_swargvasdate = 710;
        h_swargvasdate = 90;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 35;
        y_AvasanNameDetail = 390;
        w_AvasanNameDetail = 650;
        h_AvasanNameDetail = 150;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 35;
        y_QuotesDetail = 485;
        w_QuotesDetail = 635;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        // UttarKriyaTime opens the lower area at y 625 from x 15. It is 700 wide and only 90 tall,
        // against 125 to 150 tall in the two-column layouts.
        x_UttarKriyaTime = 15;
        y_UttarKriyaTime = 625;
        w_UttarKriyaTime = 700;
        h_UttarKriyaTime = 90;
        size_UttarKriyaTime = 15;

        x_Address = 10;
        y_Address = 850;
        w_Address = 700;
        h_Address = 100;
        size_Address = 15;

        // The Lakhanar rows here step by 40 (700, 740, 780) and are 85 tall, and Address follows
        // at y 850, below the last of them. In layout 12 the rows rise to 640, 680, 720 and grow
        // to 95 tall while Address stays at 850.
        x_Lakhanar1 = 10;
        y_Lakhanar1 = 700;
        w_Lakhanar1 = 700;
        h_Lakhanar1 = 85;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 740;
        w_Lakhanar2 = 700;
        h_Lakhanar2 = 85;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 780;
        w_Lakhanar3 = 700;
        h_Lakhanar3 = 85;
        size_Lakhanar3 = 15;

        setLayout(layoutMap2, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap2);

//        layout 3
        HashMap<String, Integer> layoutMap3 = new HashMap();
        // Layout 3 has the largest userBmp box, 252 by 264. Its lower edge, 72 + 264 = 336, stays
        // above mrutakname, which starts at 355, the lowest mrutakname y of any layout apart from
        // its copy, layout 13.
        x_userBmp = 235;
        y_userBmp = 72;
        w_userBmp = 252;
        h_userBmp = 264;


        x_formname = 100;
        y_formname = -30;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 355;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 415;
        w_swargvasdate = 700;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 30;
        y_AvasanNameDetail = 475;
        w_AvasanNameDetail = 660;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 35;
        y_QuotesDetail = 555;
        w_QuotesDetail = 655;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        // UttarKriyaTime and Address are 400 wide from x 350 here, so they reach x 750, the
        // furthest right of any box, shared only with layout 13. Address also ends lowest of all,
        // at 845 + 150 = 995.
        x_UttarKriyaTime = 350;
        y_UttarKriyaTime = 695;
        w_UttarKriyaTime = 400;
        h_UttarKriyaTime = 150;
        size_UttarKriyaTime = 15;

        x_Address = 350;
        y_Address = 845;
        w_Address = 400;
        h_Address = 150;
        size_Address = 15;

        // Lakhanar1 starts at x 15 but Lakhanar2 and Lakhanar3 at x 10, so the first row sits 5
        // further right. y steps by 70 then 80 (710, 780, 860), as in layout 13.
        x_Lakhanar1 = 15;
        y_Lakhanar1 = 710;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 115;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 780;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 115;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 860;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 115;
        size_Lakhanar3 = 15;
        setLayout(layoutMap3, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap3);



//        layout 4
        HashMap<String, Integer> layoutMap4 = new HashMap();
        // Layout 4 pairs with layout 14, which differs only in y_Address. Its userBmp box is
        // nearly square, 251 by 250, centred on 235 + 125.5 = 360.5.
        x_userBmp = 235;
        y_userBmp = 106;
        w_userBmp = 251;
        h_userBmp = 250;


        x_formname = 110;
        // y_formname is 0 here and in layout 14, so the box starts exactly at the top rather than
        // above it.
        y_formname = 0;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 345;
        w_mrutakname = 640;
        h_mrutakname = 105;
        size_mrutakname = 20;

        // swargvasdate uses x 40 and w 630 here, close to layout 0's 40 and 640, rather than the
        // 700-plus widths starting at x 1 to 10 used by the other layouts.
        x_swargvasdate = 40;
        y_swargvasdate = 395;
        w_swargvasdate = 630;
        h_swargvasdate = 90;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 20;
        y_AvasanNameDetail = 440;
        w_AvasanNameDetail = 675;
        h_AvasanNameDetail = 120;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 20;
        y_QuotesDetail = 510;
        w_QuotesDetail = 675;
        h_QuotesDetail = 110;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 350;
        y_UttarKriyaTime = 640;
        w_UttarKriyaTime = 350;
        h_UttarKriyaTime = 150;
        size_UttarKriyaTime = 15;

        x_Address = 340;
        y_Address = 820;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        // The Lakhanar rows here are the tallest at 130, shared with layout 14, and the most
        // widely spaced, stepping 85 then 90 (630, 715, 805). They start at y 630, 10 above
        // UttarKriyaTime's 640 in the right column.
        x_Lakhanar1 = 30;
        y_Lakhanar1 = 630;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 130;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 30;
        y_Lakhanar2 = 715;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 130;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 30;
        y_Lakhanar3 = 805;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 130;
        size_Lakhanar3 = 15;

        setLayout(layoutMap4, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap4);
//Layout 5
        HashMap<String, Integer> layoutMap5 = new HashMap();

        // Layout 5's userBmp box is clearly wider than tall, 227 by 182, whereas most layouts use
        // a square or taller box. Its centre is still 246 + 113.5 = 359.5.
        x_userBmp = 246;
        y_userBmp = 107;
        w_userBmp = 227;
        h_userBmp = 182;


        x_formname = 100;
        y_formname = 2;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 275;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        // x 1 with width 720 gives swargvasdate a right edge of 721. That width is shared only
        // with layout 9's box, which starts at x 2.
        x_swargvasdate = 1;
        y_swargvasdate = 330;
        w_swargvasdate = 720;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 35;
        y_AvasanNameDetail = 390;
        w_AvasanNameDetail = 650;
        h_AvasanNameDetail = 135;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 20;
        y_QuotesDetail = 480;
        w_QuotesDetail = 680;
        h_QuotesDetail = 153;
        size_QuotesDetail = 15;

        // A full-width variant like layout 2: UttarKriyaTime at y 615 is followed by Lakhanar rows
        // from 690 and Address at 850, all 650 to 700 wide.
        x_UttarKriyaTime = 10;
        y_UttarKriyaTime = 615;
        w_UttarKriyaTime = 700;
        h_UttarKriyaTime = 90;
        size_UttarKriyaTime = 15;

        x_Address = 10;
        y_Address = 850;
        w_Address = 700;
        h_Address = 120;
        size_Address = 15;

        // The Lakhanar rows here step by 42 then 43 (690, 732, 775) and are 90 tall. Layout 15
        // moves them to 630, 680, 730 and also changes Address to x 50, y 830, w 650.
        x_Lakhanar1 = 30;
        y_Lakhanar1 = 690;
        w_Lakhanar1 = 650;
        h_Lakhanar1 = 90;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 30;
        y_Lakhanar2 = 732;
        w_Lakhanar2 = 650;
        h_Lakhanar2 = 90;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 30;
        y_Lakhanar3 = 775;
        w_Lakhanar3 = 650;
        h_Lakhanar3 = 90;
        size_Lakhanar3 = 15;

        setLayout(layoutMap5, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap5);

//        layout 6
        HashMap<String, Integer> layoutMap6 = new HashMap();
        // Layout 6 pairs with layout 16, which differs only in y_Address, 790 here and 650 there.
        // userBmp is square at 216, centred on 253 + 108 = 361.
        x_userBmp = 253;
        y_userBmp = 110;
        w_userBmp = 216;
        h_userBmp = 216;


        x_formname = 105;
        y_formname = 5;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 305;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 6;
        y_swargvasdate = 360;
        w_swargvasdate = 710;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 20;
        y_AvasanNameDetail = 425;
        w_AvasanNameDetail = 680;
        h_AvasanNameDetail = 130;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 20;
        y_QuotesDetail = 502;
        w_QuotesDetail = 680;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 355;
        y_UttarKriyaTime = 660;
        w_UttarKriyaTime = 340;
        h_UttarKriyaTime = 125;
        size_UttarKriyaTime = 15;

        x_Address = 340;
        y_Address = 790;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        // The Lakhanar rows start at 665, 5 below UttarKriyaTime's 660 in the right column, and
        // step evenly by 65 (665, 730, 795). Each is 110 tall and 350 wide from x 20, ending at x
        // 370.
        x_Lakhanar1 = 20;
        y_Lakhanar1 = 665;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 110;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 20;
        y_Lakhanar2 = 730;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 110;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 20;
        y_Lakhanar3 = 795;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 110;
        size_Lakhanar3 = 15;

        setLayout(layoutMap6, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap6);

//        layout 7
        HashMap<String, Integer> layoutMap7 = new HashMap();
        // Layout 7 has the smallest userBmp box, 167 square, placed at x 277 so its centre stays
        // at 360.5. Layout 17 repeats this layout with y_Address raised from 810 to 660.
        x_userBmp = 277;
        y_userBmp = 118;
        w_userBmp = 167;
        h_userBmp = 167;


        x_formname = 105;
        y_formname = -3;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 285;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 5;
        y_swargvasdate = 340;
        w_swargvasdate = 710;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 20;
        y_AvasanNameDetail = 405;
        w_AvasanNameDetail = 675;
        h_AvasanNameDetail = 150;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 15;
        y_QuotesDetail = 502;
        w_QuotesDetail = 685;
        h_QuotesDetail = 155;
        size_QuotesDetail = 15;

        // UttarKriyaTime from x 365 to 700 and Address from 350 to 720 form the right column. The
        // Lakhanar blocks on the left step 65 then 70 (680, 745, 815).
        x_UttarKriyaTime = 365;
        y_UttarKriyaTime = 675;
        w_UttarKriyaTime = 335;
        h_UttarKriyaTime = 125;
        size_UttarKriyaTime = 15;

        x_Address = 350;
        y_Address = 810;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        x_Lakhanar1 = 10;
        y_Lakhanar1 = 680;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 110;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 745;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 110;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 815;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 110;
        size_Lakhanar3 = 15;

        setLayout(layoutMap7, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap7);


//    layout 8
        HashMap<String, Integer> layoutMap8 = new HashMap();
        // Layout 8 pairs with layout 18, which differs only in y_Address, 780 here and 650 there.
        // userBmp is square at 184 from x 268, centred on 360.
        x_userBmp = 268;
        y_userBmp = 97;
        w_userBmp = 184;
        h_userBmp = 184;


        x_formname = 105;
        // mrutakname starts highest here, at y 260, with the tallest mrutakname box of 115, a
        // height shared with layouts 9, 18 and 19.
        y_formname = -7;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 260;
        w_mrutakname = 640;
        h_mrutakname = 115;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 318;
        w_swargvasdate = 700;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        // AvasanNameDetail and QuotesDetail both widen to 700 from x 10 and 15, ending at 710 and
        // 715. The upper blocks here therefore cover nearly the same span as swargvasdate's 10 to
        // 710.
        x_AvasanNameDetail = 10;
        y_AvasanNameDetail = 380;
        w_AvasanNameDetail = 700;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 15;
        y_QuotesDetail = 470;
        w_QuotesDetail = 700;
        h_QuotesDetail = 155;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 365;
        y_UttarKriyaTime = 650;
        w_UttarKriyaTime = 335;
        h_UttarKriyaTime = 130;
        size_UttarKriyaTime = 15;

        x_Address = 350;
        y_Address = 780;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        // The Lakhanar rows step evenly by 65 (650, 715, 780), and the first starts on the same y
        // as UttarKriyaTime, 650.
        x_Lakhanar1 = 10;
        y_Lakhanar1 = 650;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 105;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 715;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 105;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 780;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 105;
        size_Lakhanar3 = 15;

        setLayout(layoutMap8, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap8);


//        layoutMap9
        HashMap<String, Integer> layoutMap9 = new HashMap();
        // Layout 9 places userBmp highest of all, at y 65, 198 wide by 211 tall. Layout 19 repeats
        // it except that Address grows to 120 tall and the Lakhanar rows move up and grow.
        x_userBmp = 261;
        y_userBmp = 65;
        w_userBmp = 198;
        h_userBmp = 211;


        x_formname = 105;
        y_formname = -30;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 273;
        w_mrutakname = 640;
        h_mrutakname = 115;
        size_mrutakname = 20;

        x_swargvasdate = 2;
        y_swargvasdate = 330;
        w_swargvasdate = 720;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 5;
        y_AvasanNameDetail = 385;
        w_AvasanNameDetail = 700;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 5;
        y_QuotesDetail = 470;
        w_QuotesDetail = 700;
        h_QuotesDetail = 145;
        size_QuotesDetail = 15;

        // A full-width variant: UttarKriyaTime at 605, Lakhanar rows at 690, 730, 770 stepping by
        // 40, then Address at 850, each 680 to 700 wide.
        x_UttarKriyaTime = 10;
        y_UttarKriyaTime = 605;
        w_UttarKriyaTime = 700;
        h_UttarKriyaTime = 95;
        size_UttarKriyaTime = 15;

        x_Address = 10;
        y_Address = 850;
        w_Address = 700;
        h_Address = 100;
        size_Address = 15;

        x_Lakhanar1 = 20;
        y_Lakhanar1 = 690;
        w_Lakhanar1 = 680;
        h_Lakhanar1 = 85;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 20;
        y_Lakhanar2 = 730;
        w_Lakhanar2 = 680;
        h_Lakhanar2 = 85;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 20;
        y_Lakhanar3 = 770;
        w_Lakhanar3 = 680;
        h_Lakhanar3 = 85;
        size_Lakhanar3 = 15;
        setLayout(layoutMap9, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap9);


//        layout 10 (has no UttarKriyaTime block, so its keys are put one by one)
        HashMap<String, Integer> layoutMap10 = new HashMap();
        // These literals copy layout 0's userBmp, formname, mrutakname, swargvasdate,
        // AvasanNameDetail, QuotesDetail and Lakhanar values exactly. They are separate copies, so
        // changing one of them in layout 0 leaves this map unchanged; the two share only
        // Blocksize1.
        layoutMap10.put("x_userBmp", 273);
        layoutMap10.put("y_userBmp", 128);
        layoutMap10.put("w_userBmp", 173);
        layoutMap10.put("h_userBmp", 215);

        layoutMap10.put("x_formname", 90);
        layoutMap10.put("y_formname", 20);
        layoutMap10.put("w_formname", 540);
        layoutMap10.put("h_formname", 120);
        layoutMap10.put("size_formname", 50);

        layoutMap10.put("x_mrutakname", 45);
        layoutMap10.put("y_mrutakname", 330);
        layoutMap10.put("w_mrutakname", 640);
        layoutMap10.put("h_mrutakname", 105);
        // size_mrutakname here, and the x of each Lakhanar block below, read Blocksize1. These are
        // the only values in this map taken from a variable rather than a literal.
        layoutMap10.put("size_mrutakname", Blocksize1);

        layoutMap10.put("x_swargvasdate", 40);
        layoutMap10.put("y_swargvasdate", 380);
        layoutMap10.put("w_swargvasdate", 640);
        layoutMap10.put("h_swargvasdate", 95);
        layoutMap10.put("size_swargvasdate", 20);

        layoutMap10.put("x_AvasanNameDetail", 45);
        layoutMap10.put("y_AvasanNameDetail", 425);
        layoutMap10.put("w_AvasanNameDetail", 635);
        layoutMap10.put("h_AvasanNameDetail", 150);
        layoutMap10.put("size_AvasanNameDetail", 15);

        layoutMap10.put("x_QuotesDetail", 45);
        layoutMap10.put("y_QuotesDetail", 520);
        layoutMap10.put("w_QuotesDetail", 635);
        layoutMap10.put("h_QuotesDetail", 160);
        layoutMap10.put("size_QuotesDetail", 15);

        // With no UttarKriyaTime keys, this map holds 44 entries instead of 49, and get on any of
        // the five UttarKriyaTime keys returns null for it alone. Address moves up from layout 0's
        // 800 to 680, the same y as Lakhanar1, in the right column at x 340.
        layoutMap10.put("x_Address", 340);
        layoutMap10.put("y_Address", 680);
        layoutMap10.put("w_Address", 330);
        layoutMap10.put("h_Address", 140);
        layoutMap10.put("size_Address", 15);

        layoutMap10.put("x_Lakhanar1", Blocksize1);
        layoutMap10.put("y_Lakhanar1", 680);
        layoutMap10.put("w_Lakhanar1", 330);
        layoutMap10.put("h_Lakhanar1", 120);
        layoutMap10.put("size_Lakhanar1", 15);

        layoutMap10.put("x_Lakhanar2", Blocksize1);
        layoutMap10.put("y_Lakhanar2", 750);
        layoutMap10.put("w_Lakhanar2", 330);
        layoutMap10.put("h_Lakhanar2", 120);
        layoutMap10.put("size_Lakhanar2", 15);

        layoutMap10.put("x_Lakhanar3", Blocksize1);
        layoutMap10.put("y_Lakhanar3", 820);
        layoutMap10.put("w_Lakhanar3", 330);
        layoutMap10.put("h_Lakhanar3", 120);
        layoutMap10.put("size_Lakhanar3", 15);
        // Index 10. Because this map is added between layoutMap9 and layoutMap11, moving or
        // removing it would shift every later index by one.
        layouts.add(layoutMap10);

//        layout 11
        HashMap<String, Integer> layoutMap11 = new HashMap();
        x_userBmp = 259;
        y_userBmp = 95;
        w_userBmp = 201;
        h_userBmp = 201;


        x_formname = 105;
        y_formname = -25;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 290;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 350;
        w_swargvasdate = 700;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 35;
        y_AvasanNameDetail = 415;
        w_AvasanNameDetail = 650;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 35;
        y_QuotesDetail = 500;
        w_QuotesDetail = 635;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 370;
        y_UttarKriyaTime = 640;
        w_UttarKriyaTime = 320;
        h_UttarKriyaTime = 130;
        size_UttarKriyaTime = 15;

        // y_Address 640 equals y_UttarKriyaTime above, so both right-column boxes start on the
        // same row, Address from x 360 and UttarKriyaTime from x 370. This is the only value that
        // differs from layout 1, which has 770.
        x_Address = 360;
        y_Address = 640;
        w_Address = 340;
        h_Address = 140;
        size_Address = 15;

        x_Lakhanar1 = 20;
        y_Lakhanar1 = 650;
        w_Lakhanar1 = 330;
        h_Lakhanar1 = 120;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 20;
        y_Lakhanar2 = 720;
        w_Lakhanar2 = 330;
        h_Lakhanar2 = 120;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 20;
        y_Lakhanar3 = 800;
        w_Lakhanar3 = 330;
        h_Lakhanar3 = 120;
        size_Lakhanar3 = 15;

        setLayout(layoutMap11, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap11);

// Layout 12
        HashMap<String, Integer> layoutMap12 = new HashMap();
        x_userBmp = 262;
        y_userBmp = 106;
        w_userBmp = 197;
        h_userBmp = 197;


        x_formname = 110;
        y_formname = -3;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 293;
        w_mrutakname = 640;
        h_mrutakname = 105;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 345;
        w_swargvasdate = 710;
        h_swargvasdate = 90;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 35;
        y_AvasanNameDetail = 390;
        w_AvasanNameDetail = 650;
        h_AvasanNameDetail = 150;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 35;
        y_QuotesDetail = 485;
        w_QuotesDetail = 635;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 15;
        y_UttarKriyaTime = 625;
        w_UttarKriyaTime = 700;
        h_UttarKriyaTime = 90;
        size_UttarKriyaTime = 15;

        x_Address = 10;
        y_Address = 850;
        w_Address = 700;
        h_Address = 100;
        size_Address = 15;

        // The Lakhanar rows start at 640, 15 below UttarKriyaTime's 625, and step by 40 with h 95.
        // These nine Lakhanar values are the only ones that differ from layout 2.
        x_Lakhanar1 = 10;
        y_Lakhanar1 = 640;
        w_Lakhanar1 = 700;
        h_Lakhanar1 = 95;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 680;
        w_Lakhanar2 = 700;
        h_Lakhanar2 = 95;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 720;
        w_Lakhanar3 = 700;
        h_Lakhanar3 = 95;
        size_Lakhanar3 = 15;

        setLayout(layoutMap12, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap12);

//        layout 13
        HashMap<String, Integer> layoutMap13 = new HashMap();
        x_userBmp = 235;
        y_userBmp = 72;
        w_userBmp = 252;
        h_userBmp = 264;


        x_formname = 100;
        y_formname = -30;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 355;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 415;
        w_swargvasdate = 700;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 30;
        y_AvasanNameDetail = 475;
        w_AvasanNameDetail = 660;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 35;
        y_QuotesDetail = 555;
        w_QuotesDetail = 655;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 350;
        y_UttarKriyaTime = 695;
        w_UttarKriyaTime = 400;
        h_UttarKriyaTime = 150;
        size_UttarKriyaTime = 15;

        // y_Address 700 sits 5 below UttarKriyaTime's 695 and 145 above layout 3's 845. Nothing
        // else differs from layout 3.
        x_Address = 350;
        y_Address = 700;
        w_Address = 400;
        h_Address = 150;
        size_Address = 15;

        x_Lakhanar1 = 15;
        y_Lakhanar1 = 710;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 115;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 780;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 115;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 860;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 115;
        size_Lakhanar3 = 15;
        setLayout(layoutMap13, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap13);

//        layout 14
        HashMap<String, Integer> layoutMap14 = new HashMap();
        x_userBmp = 235;
        y_userBmp = 106;
        w_userBmp = 251;
        h_userBmp = 250;


        x_formname = 110;
        y_formname = 0;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 345;
        w_mrutakname = 640;
        h_mrutakname = 105;
        size_mrutakname = 20;

        x_swargvasdate = 40;
        y_swargvasdate = 395;
        w_swargvasdate = 630;
        h_swargvasdate = 90;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 20;
        y_AvasanNameDetail = 440;
        w_AvasanNameDetail = 675;
        h_AvasanNameDetail = 120;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 20;
        y_QuotesDetail = 510;
        w_QuotesDetail = 675;
        h_QuotesDetail = 110;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 350;
        y_UttarKriyaTime = 640;
        w_UttarKriyaTime = 350;
        h_UttarKriyaTime = 150;
        size_UttarKriyaTime = 15;

        // y_Address 630 is 10 above UttarKriyaTime's 640 and the same as Lakhanar1's, whereas
        // layout 4 puts Address at 820. No other value differs.
        x_Address = 340;
        y_Address = 630;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        x_Lakhanar1 = 30;
        y_Lakhanar1 = 630;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 130;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 30;
        y_Lakhanar2 = 715;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 130;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 30;
        y_Lakhanar3 = 805;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 130;
        size_Lakhanar3 = 15;

        setLayout(layoutMap14, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap14);

//Layout 15
        HashMap<String, Integer> layoutMap15 = new HashMap();

        x_userBmp = 246;
        y_userBmp = 107;
        w_userBmp = 227;
        h_userBmp = 182;


        x_formname = 100;
        y_formname = 2;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 275;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 1;
        y_swargvasdate = 330;
        w_swargvasdate = 720;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 35;
        y_AvasanNameDetail = 390;
        w_AvasanNameDetail = 650;
        h_AvasanNameDetail = 135;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 20;
        y_QuotesDetail = 480;
        w_QuotesDetail = 680;
        h_QuotesDetail = 153;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 10;
        y_UttarKriyaTime = 615;
        w_UttarKriyaTime = 700;
        h_UttarKriyaTime = 90;
        size_UttarKriyaTime = 15;

        // Address here is 650 wide from x 50 and starts at 830, against 700 wide from x 10 at 850
        // in layout 5.
        x_Address = 50;
        y_Address = 830;
        w_Address = 650;
        h_Address = 120;
        size_Address = 15;

        // The Lakhanar rows step evenly by 50 (630, 680, 730), the widest spacing among the
        // full-width variants, and begin 15 below UttarKriyaTime's 615. Together with Address,
        // these are layout 15's only changes from layout 5.
        x_Lakhanar1 = 30;
        y_Lakhanar1 = 630;
        w_Lakhanar1 = 650;
        h_Lakhanar1 = 90;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 30;
        y_Lakhanar2 = 680;
        w_Lakhanar2 = 650;
        h_Lakhanar2 = 90;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 30;
        y_Lakhanar3 = 730;
        w_Lakhanar3 = 650;
        h_Lakhanar3 = 90;
        size_Lakhanar3 = 15;

        setLayout(layoutMap15, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap15);

//        layout 16
        HashMap<String, Integer> layoutMap16 = new HashMap();
        x_userBmp = 253;
        y_userBmp = 110;
        w_userBmp = 216;
        h_userBmp = 216;


        x_formname = 105;
        y_formname = 5;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 305;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 6;
        y_swargvasdate = 360;
        w_swargvasdate = 710;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 20;
        y_AvasanNameDetail = 425;
        w_AvasanNameDetail = 680;
        h_AvasanNameDetail = 130;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 20;
        y_QuotesDetail = 502;
        w_QuotesDetail = 680;
        h_QuotesDetail = 150;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 355;
        y_UttarKriyaTime = 660;
        w_UttarKriyaTime = 340;
        h_UttarKriyaTime = 125;
        size_UttarKriyaTime = 15;

        // y_Address 650 is 10 above UttarKriyaTime's 660 in this layout, against 790 in layout 6,
        // and is the only difference between the two.
        x_Address = 340;
        y_Address = 650;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        x_Lakhanar1 = 20;
        y_Lakhanar1 = 665;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 110;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 20;
        y_Lakhanar2 = 730;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 110;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 20;
        y_Lakhanar3 = 795;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 110;
        size_Lakhanar3 = 15;

        setLayout(layoutMap16, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap16);

//        layout 17
        HashMap<String, Integer> layoutMap17 = new HashMap();
        x_userBmp = 277;
        y_userBmp = 118;
        w_userBmp = 167;
        h_userBmp = 167;


        x_formname = 105;
        y_formname = -3;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 285;
        w_mrutakname = 640;
        h_mrutakname = 110;
        size_mrutakname = 20;

        x_swargvasdate = 5;
        y_swargvasdate = 340;
        w_swargvasdate = 710;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 20;
        y_AvasanNameDetail = 405;
        w_AvasanNameDetail = 675;
        h_AvasanNameDetail = 150;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 15;
        y_QuotesDetail = 502;
        w_QuotesDetail = 685;
        h_QuotesDetail = 155;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 365;
        y_UttarKriyaTime = 675;
        w_UttarKriyaTime = 335;
        h_UttarKriyaTime = 125;
        size_UttarKriyaTime = 15;

        // y_Address 660 is 15 above UttarKriyaTime's 675, against 810 in layout 7. All other
        // values match layout 7.
        x_Address = 350;
        y_Address = 660;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        x_Lakhanar1 = 10;
        y_Lakhanar1 = 680;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 110;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 745;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 110;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 815;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 110;
        size_Lakhanar3 = 15;

        setLayout(layoutMap17, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap17);

//    layout 18
        HashMap<String, Integer> layoutMap18 = new HashMap();
        x_userBmp = 268;
        y_userBmp = 97;
        w_userBmp = 184;
        h_userBmp = 184;


        x_formname = 105;
        y_formname = -7;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 260;
        w_mrutakname = 640;
        h_mrutakname = 115;
        size_mrutakname = 20;

        x_swargvasdate = 10;
        y_swargvasdate = 318;
        w_swargvasdate = 700;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 10;
        y_AvasanNameDetail = 380;
        w_AvasanNameDetail = 700;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 15;
        y_QuotesDetail = 470;
        w_QuotesDetail = 700;
        h_QuotesDetail = 155;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 365;
        y_UttarKriyaTime = 650;
        w_UttarKriyaTime = 335;
        h_UttarKriyaTime = 130;
        size_UttarKriyaTime = 15;

        // y_Address 650 matches y_UttarKriyaTime and y_Lakhanar1 here, so all three lower blocks
        // begin on one row. Layout 8 has Address at 780 and is otherwise identical.
        x_Address = 350;
        y_Address = 650;
        w_Address = 370;
        h_Address = 150;
        size_Address = 15;

        x_Lakhanar1 = 10;
        y_Lakhanar1 = 650;
        w_Lakhanar1 = 350;
        h_Lakhanar1 = 105;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 10;
        y_Lakhanar2 = 715;
        w_Lakhanar2 = 350;
        h_Lakhanar2 = 105;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 10;
        y_Lakhanar3 = 780;
        w_Lakhanar3 = 350;
        h_Lakhanar3 = 105;
        size_Lakhanar3 = 15;

        setLayout(layoutMap18, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        layouts.add(layoutMap18);

//        layout 19
        HashMap<String, Integer> layoutMap19 = new HashMap();
        x_userBmp = 261;
        y_userBmp = 65;
        w_userBmp = 198;
        h_userBmp = 211;


        x_formname = 105;
        y_formname = -30;
        w_formname = 510;
        h_formname = 120;
        size_formname = 50;

        x_mrutakname = 45;
        y_mrutakname = 273;
        w_mrutakname = 640;
        h_mrutakname = 115;
        size_mrutakname = 20;

        x_swargvasdate = 2;
        y_swargvasdate = 330;
        w_swargvasdate = 720;
        h_swargvasdate = 100;
        size_swargvasdate = 15;

        x_AvasanNameDetail = 5;
        y_AvasanNameDetail = 385;
        w_AvasanNameDetail = 700;
        h_AvasanNameDetail = 140;
        size_AvasanNameDetail = 15;

        x_QuotesDetail = 5;
        y_QuotesDetail = 470;
        w_QuotesDetail = 700;
        h_QuotesDetail = 145;
        size_QuotesDetail = 15;

        x_UttarKriyaTime = 10;
        y_UttarKriyaTime = 605;
        w_UttarKriyaTime = 700;
        h_UttarKriyaTime = 95;
        size_UttarKriyaTime = 15;

        // Address here is 120 tall, 20 more than in layout 9, giving a lower edge at 850 + 120 =
        // 970.
        x_Address = 10;
        y_Address = 850;
        w_Address = 700;
        h_Address = 120;
        size_Address = 15;

        // The Lakhanar rows move up to 620, 660, 700, still stepping by 40, and grow to 100 tall.
        // Lakhanar1 therefore starts 15 below UttarKriyaTime's 605, rather than 85 below as in
        // layout 9.
        x_Lakhanar1 = 20;
        y_Lakhanar1 = 620;
        w_Lakhanar1 = 680;
        h_Lakhanar1 = 100;
        size_Lakhanar1 = 15;

        x_Lakhanar2 = 20;
        y_Lakhanar2 = 660;
        w_Lakhanar2 = 680;
        h_Lakhanar2 = 100;
        size_Lakhanar2 = 15;

        x_Lakhanar3 = 20;
        y_Lakhanar3 = 700;
        w_Lakhanar3 = 680;
        h_Lakhanar3 = 100;
        size_Lakhanar3 = 15;
        setLayout(layoutMap19, x_userBmp, y_userBmp, w_userBmp, h_userBmp,
                x_formname, y_formname, w_formname, h_formname, size_formname,
                x_mrutakname, y_mrutakname, w_mrutakname, h_mrutakname, size_mrutakname,
                x_swargvasdate, y_swargvasdate, w_swargvasdate, h_swargvasdate, size_swargvasdate,
                x_AvasanNameDetail, y_AvasanNameDetail, w_AvasanNameDetail, h_AvasanNameDetail, size_AvasanNameDetail,
                x_QuotesDetail, y_QuotesDetail, w_QuotesDetail, h_QuotesDetail, size_QuotesDetail,
                x_UttarKriyaTime, y_UttarKriyaTime, w_UttarKriyaTime, h_UttarKriyaTime, size_UttarKriyaTime,
                x_Address, y_Address, w_Address, h_Address, size_Address,
                x_Lakhanar1, y_Lakhanar1, w_Lakhanar1, h_Lakhanar1, size_Lakhanar1,
                x_Lakhanar2, y_Lakhanar2, w_Lakhanar2, h_Lakhanar2, size_Lakhanar2,
                x_Lakhanar3, y_Lakhanar3, w_Lakhanar3, h_Lakhanar3, size_Lakhanar3);
        // Index 19, the last map, so formNo values above 19 have no entry in the list.
        layouts.add(layoutMap19);


        // ArrayList.get throws IndexOutOfBoundsException for formNo below 0 or above 19, and it
        // does so only after all twenty maps have been built and stored. The map returned is the
        // live list entry itself, not a copy.
        return layouts.get(formNo);

    }

    /**
     * Writes each of its 49 arguments under the key spelled like its parameter, 4 for userBmp and
     * 5 for each of the nine other blocks. It uses put, so a key already present is overwritten
     * and any other keys are left alone. Every caller here passes a freshly created empty map, so
     * each result holds exactly 49 entries. Null arguments would be stored as null values, which
     * HashMap allows.
     */
    private static void setLayout(HashMap<String, Integer> newLayout,
                                  Integer x_userBmp, Integer y_userBmp, Integer w_userBmp, Integer h_userBmp,
                                  Integer x_formname, Integer y_formname, Integer w_formname, Integer h_formname, Integer size_formname,
                                  Integer x_mrutakname, Integer y_mrutakname, Integer w_mrutakname, Integer h_mrutakname, Integer size_mrutakname,
                                  Integer x_swargvasdate, Integer y_swargvasdate, Integer w_swargvasdate, Integer h_swargvasdate, Integer size_swargvasdate,
                                  Integer x_AvasanNameDetail, Integer y_AvasanNameDetail, Integer w_AvasanNameDetail, Integer h_AvasanNameDetail, Integer size_AvasanNameDetail,
                                  Integer x_QuotesDetail, Integer y_QuotesDetail, Integer w_QuotesDetail, Integer h_QuotesDetail, Integer size_QuotesDetail,
                                  Integer x_UttarKriyaTime, Integer y_UttarKriyaTime, Integer w_UttarKriyaTime, Integer h_UttarKriyaTime, Integer size_UttarKriyaTime,
                                  Integer x_Address, Integer y_Address, Integer w_Address, Integer h_Address, Integer size_Address,
                                  Integer x_Lakhanar1, Integer y_Lakhanar1, Integer w_Lakhanar1, Integer h_Lakhanar1, Integer size_Lakhanar1,
                                  Integer x_Lakhanar2, Integer y_Lakhanar2, Integer w_Lakhanar2, Integer h_Lakhanar2, Integer size_Lakhanar2,
                                  Integer x_Lakhanar3, Integer y_Lakhanar3, Integer w_Lakhanar3, Integer h_Lakhanar3, Integer size_Lakhanar3) {
        // These string literals, together with the ones in layout 10's put calls, are the only
        // place the key names are defined. A key spelled differently here than there would give
        // map 10 a different name for the same block than the other nineteen maps.
        newLayout.put("x_userBmp", x_userBmp);
        newLayout.put("y_userBmp", y_userBmp);
        newLayout.put("w_userBmp", w_userBmp);
        newLayout.put("h_userBmp", h_userBmp);

        newLayout.put("x_formname", x_formname);
        newLayout.put("y_formname", y_formname);
        newLayout.put("w_formname", w_formname);
        newLayout.put("h_formname", h_formname);
        newLayout.put("size_formname", size_formname);

        newLayout.put("x_mrutakname", x_mrutakname);
        newLayout.put("y_mrutakname", y_mrutakname);
        newLayout.put("w_mrutakname", w_mrutakname);
        newLayout.put("h_mrutakname", h_mrutakname);
        newLayout.put("size_mrutakname", size_mrutakname);

        newLayout.put("x_swargvasdate", x_swargvasdate);
        newLayout.put("y_swargvasdate", y_swargvasdate);
        newLayout.put("w_swargvasdate", w_swargvasdate);
        newLayout.put("h_swargvasdate", h_swargvasdate);
        newLayout.put("size_swargvasdate", size_swargvasdate);

        newLayout.put("x_AvasanNameDetail", x_AvasanNameDetail);
        newLayout.put("y_AvasanNameDetail", y_AvasanNameDetail);
        newLayout.put("w_AvasanNameDetail", w_AvasanNameDetail);
        newLayout.put("h_AvasanNameDetail", h_AvasanNameDetail);
        newLayout.put("size_AvasanNameDetail", size_AvasanNameDetail);

        newLayout.put("x_QuotesDetail", x_QuotesDetail);
        newLayout.put("y_QuotesDetail", y_QuotesDetail);
        newLayout.put("w_QuotesDetail", w_QuotesDetail);
        newLayout.put("h_QuotesDetail", h_QuotesDetail);
        newLayout.put("size_QuotesDetail", size_QuotesDetail);

        newLayout.put("x_UttarKriyaTime", x_UttarKriyaTime);
        newLayout.put("y_UttarKriyaTime", y_UttarKriyaTime);
        newLayout.put("w_UttarKriyaTime", w_UttarKriyaTime);
        newLayout.put("h_UttarKriyaTime", h_UttarKriyaTime);
        newLayout.put("size_UttarKriyaTime", size_UttarKriyaTime);

        newLayout.put("x_Address", x_Address);
        newLayout.put("y_Address", y_Address);
        newLayout.put("w_Address", w_Address);
        newLayout.put("h_Address", h_Address);
        newLayout.put("size_Address", size_Address);

        newLayout.put("x_Lakhanar1", x_Lakhanar1);
        newLayout.put("y_Lakhanar1", y_Lakhanar1);
        newLayout.put("w_Lakhanar1", w_Lakhanar1);
        newLayout.put("h_Lakhanar1", h_Lakhanar1);
        newLayout.put("size_Lakhanar1", size_Lakhanar1);

        newLayout.put("x_Lakhanar2", x_Lakhanar2);
        newLayout.put("y_Lakhanar2", y_Lakhanar2);
        newLayout.put("w_Lakhanar2", w_Lakhanar2);
        newLayout.put("h_Lakhanar2", h_Lakhanar2);
        newLayout.put("size_Lakhanar2", size_Lakhanar2);

        newLayout.put("x_Lakhanar3", x_Lakhanar3);
        newLayout.put("y_Lakhanar3", y_Lakhanar3);
        newLayout.put("w_Lakhanar3", w_Lakhanar3);
        newLayout.put("h_Lakhanar3", h_Lakhanar3);
        newLayout.put("size_Lakhanar3", size_Lakhanar3);


    }
}

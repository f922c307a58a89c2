/*
 * Holds thirty fixed layout templates, each a map from string keys to integers, and returns one of
 * them by its position in a list. Every key joins a prefix (x_, y_, w_, h_ or size_) to an element
 * name, except that the userBmp element has no size_ key. The single method rebuilds all thirty
 * maps on each call, appends them to a shared static list in template order and returns the entry
 * at the given zero-based index. Templates 1–10, 11–20 and 21–30 carry three different key sets,
 * so whether a key is present depends on the index asked for. The class only stores these numbers
 * and hands them out; it never reads them.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no instance state and no constructor of its own; all work goes through the static method and
 * the static list below.
 */
public class LayoutTemplates {
    /**
     * Package-private and static, so this one list is shared by every caller and by other classes
     * in app.layout. It is null until the first call to getLayout. Each call then points it at a
     * freshly built list of thirty maps, and the list from the previous call is dropped. A map
     * returned earlier is therefore a separate object from the map returned for the same index
     * later, and changes made to one never show up in the other.
     */
    static ArrayList<HashMap<String, Integer>> layouts;

    // Builds every template and returns the one at the given index.
    public static HashMap<String, Integer> getLayout(int resId) {

        // Replacing the list, rather than adding to the old one, keeps the size at thirty on every
        // call. If the old list were kept and added to, a second call would leave sixty entries.
        // The index-to-template mapping would still hold, but the list would keep growing with
        // every call. The cost is that all 1670 put calls run every time: 10 templates of 54 keys,
        // 10 of 44 and 10 of 69.
        layouts = new ArrayList<>();

        //template 1
        HashMap<String, Integer> layout_100 = new HashMap<>();
        // The userBmp element takes only four keys, with no size_ entry, so asking any template
        // for "size_userBmp" returns null. The worked numbers in these comments read x_ and y_ as
        // a start point and w_ and h_ as extents, so x + w is the far edge. For example, 259 + 200
        // / 2 = 359 is the middle of this block across.
        layout_100.put("x_userBmp", 259);
        layout_100.put("y_userBmp", 109);
        layout_100.put("w_userBmp", 200);
        layout_100.put("h_userBmp", 200);

        // The formname block runs from 90 to 90 + 520 = 610, so its middle is at 350. The
        // size_formname value of 50 recurs unchanged in all thirty templates.
        layout_100.put("x_formname", 90);
        layout_100.put("y_formname", 3);
        layout_100.put("w_formname", 520);
        layout_100.put("h_formname", 115);
        layout_100.put("size_formname", 50);

        // size_mrutakname is 50 here, but 20 in templates 2 to 10. Templates 11 and 21 to 30
        // return to 50. A caller can't assume one text size per element across the list.
        layout_100.put("x_mrutakname", 45);
        layout_100.put("y_mrutakname", 327);
        layout_100.put("w_mrutakname", 640);
        layout_100.put("h_mrutakname", 105);
        layout_100.put("size_mrutakname", 50);

        // size_swargvasdate is 20 in this template, in template 11 and in templates 21 to 30, and
        // 15 in every other template.
        layout_100.put("x_swargvasdate", 40);
        layout_100.put("y_swargvasdate", 385);
        layout_100.put("w_swargvasdate", 640);
        layout_100.put("h_swargvasdate", 95);
        layout_100.put("size_swargvasdate", 20);

        layout_100.put("x_AvasanNameDetail", 10);
        layout_100.put("y_AvasanNameDetail", 445);
        layout_100.put("w_AvasanNameDetail", 700);
        layout_100.put("h_AvasanNameDetail", 175);
        layout_100.put("size_AvasanNameDetail", 15);

        // QuotesDetail starts at y 580 with a height of 155, so it ends at 735. That is the same y
        // at which the first Lakhanar row below begins.
        layout_100.put("x_QuotesDetail", 10);
        layout_100.put("y_QuotesDetail", 580);
        layout_100.put("w_QuotesDetail", 700);
        layout_100.put("h_QuotesDetail", 155);
        layout_100.put("size_QuotesDetail", 15);

        // UttarKriyaTime takes only the span from 340 to 340 + 330 = 670. It sits to the right and
        // overlaps the Lakhanar rows' y range (735 onward) only slightly, since it ends at 675 +
        // 130 = 805.
        layout_100.put("x_UttarKriyaTime", 340);
        layout_100.put("y_UttarKriyaTime", 675);
        layout_100.put("w_UttarKriyaTime", 330);
        layout_100.put("h_UttarKriyaTime", 130);
        layout_100.put("size_UttarKriyaTime", 15);


        // Address is the lowest block in this template: y 890 plus h 110 reaches 1000.
        layout_100.put("x_Address", 100);
        layout_100.put("y_Address", 890);
        layout_100.put("w_Address", 520);
        layout_100.put("h_Address", 110);
        layout_100.put("size_Address", 15);

        // The three Lakhanar rows start 45 apart (735, 780, 825), but each is 90 high, so each
        // row's span overlaps the next one's by 45. Row 1 is 675 wide, while rows 2 and 3 are 670.
        layout_100.put("x_Lakhanar1", 25);
        layout_100.put("y_Lakhanar1", 735);
        layout_100.put("w_Lakhanar1", 675);
        layout_100.put("h_Lakhanar1", 90);
        layout_100.put("size_Lakhanar1", 15);

        layout_100.put("x_Lakhanar2", 25);
        layout_100.put("y_Lakhanar2", 780);
        layout_100.put("w_Lakhanar2", 670);
        layout_100.put("h_Lakhanar2", 90);
        layout_100.put("size_Lakhanar2", 15);

        layout_100.put("x_Lakhanar3", 25);
        layout_100.put("y_Lakhanar3", 825);
        layout_100.put("w_Lakhanar3", 670);
        layout_100.put("h_Lakhanar3", 90);
        layout_100.put("size_Lakhanar3", 15);

        // The add order fixes the index, so this first map is returned for resId 0. Inserting a
        // new template anywhere except the end shifts the index of every template after it.
        layouts.add(layout_100);


        //template 2
        HashMap<String, Integer> layout_200 = new HashMap<>();

        // The userBmp block is square here, 195 by 195, and starts at 265, so its middle across is
        // 265 + 97.5 = 362.5.
        layout_200.put("x_userBmp", 265);
        layout_200.put("y_userBmp", 95);
        layout_200.put("w_userBmp", 195);
        layout_200.put("h_userBmp", 195);

        // The formname block runs from 140 to 580, so its middle is at 360. It is narrower than
        // template 1's, which is 520 wide.
        layout_200.put("x_formname", 140);
        // This y is negative. Nothing in this class clamps or checks values, so -15 is stored and
        // returned as it is.
        layout_200.put("y_formname", -15);
        layout_200.put("w_formname", 440);
        layout_200.put("h_formname", 117);
        layout_200.put("size_formname", 50);

        // From here through template 10, size_mrutakname is 20 instead of template 1's 50.
        layout_200.put("x_mrutakname", 45);
        layout_200.put("y_mrutakname", 300);
        layout_200.put("w_mrutakname", 640);
        layout_200.put("h_mrutakname", 110);
        layout_200.put("size_mrutakname", 20);

        layout_200.put("x_swargvasdate", 45);
        layout_200.put("y_swargvasdate", 355);
        layout_200.put("w_swargvasdate", 640);
        layout_200.put("h_swargvasdate", 100);
        layout_200.put("size_swargvasdate", 15);

        layout_200.put("x_AvasanNameDetail", 35);
        layout_200.put("y_AvasanNameDetail", 415);
        layout_200.put("w_AvasanNameDetail", 650);
        layout_200.put("h_AvasanNameDetail", 155);
        layout_200.put("size_AvasanNameDetail", 15);

        layout_200.put("x_QuotesDetail", 35);
        layout_200.put("y_QuotesDetail", 525);
        layout_200.put("w_QuotesDetail", 650);
        layout_200.put("h_QuotesDetail", 120);
        layout_200.put("size_QuotesDetail", 15);

        // UttarKriyaTime runs from 370 to 690 across and from 640 to 770 down. That range is the
        // same y span as the Lakhanar rows starting at 640, and it covers them horizontally from
        // 370 onward.
        layout_200.put("x_UttarKriyaTime", 370);
        layout_200.put("y_UttarKriyaTime", 640);
        layout_200.put("w_UttarKriyaTime", 320);
        layout_200.put("h_UttarKriyaTime", 130);
        layout_200.put("size_UttarKriyaTime", 15);

        // Address starts at y 800, but the third Lakhanar row below runs from 720 to 720 + 90 =
        // 810. Their spans therefore overlap by 10 in y.
        layout_200.put("x_Address", 25);
        layout_200.put("y_Address", 800);
        layout_200.put("w_Address", 670);
        layout_200.put("h_Address", 100);
        layout_200.put("size_Address", 15);

        // The Lakhanar rows here step by 40 (640, 680, 720), not 45 as in template 1. With a
        // height of 90 each, neighbouring rows overlap by 50.
        layout_200.put("x_Lakhanar1", 25);
        layout_200.put("y_Lakhanar1", 640);
        layout_200.put("w_Lakhanar1", 670);
        layout_200.put("h_Lakhanar1", 90);
        layout_200.put("size_Lakhanar1", 15);

        layout_200.put("x_Lakhanar2", 25);
        layout_200.put("y_Lakhanar2", 680);
        layout_200.put("w_Lakhanar2", 670);
        layout_200.put("h_Lakhanar2", 90);
        layout_200.put("size_Lakhanar2", 15);


        layout_200.put("x_Lakhanar3", 25);
        layout_200.put("y_Lakhanar3", 720);
        layout_200.put("w_Lakhanar3", 670);
        layout_200.put("h_Lakhanar3", 90);
        layout_200.put("size_Lakhanar3", 15);

        // Returned for resId 1.
        layouts.add(layout_200);


        //template 3
        HashMap<String, Integer> layout_300 = new HashMap<>();

        // The userBmp block is 217 square at x 252, so its middle is 252 + 108.5 = 360.5.
        layout_300.put("x_userBmp", 252);
        layout_300.put("y_userBmp", 122);
        layout_300.put("w_userBmp", 217);
        layout_300.put("h_userBmp", 217);

        layout_300.put("x_formname", 110);
        layout_300.put("y_formname", 15);
        layout_300.put("w_formname", 510);
        layout_300.put("h_formname", 115);
        layout_300.put("size_formname", 50);

        // The mrutakname and swargvasdate blocks both span 35 to 695 across. They differ only in y
        // (350 and 405) and height (105 and 95).
        layout_300.put("x_mrutakname", 35);
        layout_300.put("y_mrutakname", 350);
        layout_300.put("w_mrutakname", 660);
        layout_300.put("h_mrutakname", 105);
        layout_300.put("size_mrutakname", 20);

        layout_300.put("x_swargvasdate", 35);
        layout_300.put("y_swargvasdate", 405);
        layout_300.put("w_swargvasdate", 660);
        layout_300.put("h_swargvasdate", 95);
        layout_300.put("size_swargvasdate", 15);

        layout_300.put("x_AvasanNameDetail", 25);
        layout_300.put("y_AvasanNameDetail", 458);
        layout_300.put("w_AvasanNameDetail", 670);
        layout_300.put("h_AvasanNameDetail", 183);
        layout_300.put("size_AvasanNameDetail", 15);

        layout_300.put("x_QuotesDetail", 25);
        layout_300.put("y_QuotesDetail", 600);
        layout_300.put("w_QuotesDetail", 670);
        layout_300.put("h_QuotesDetail", 120);
        layout_300.put("size_QuotesDetail", 15);

        // Unlike templates 1 and 2, UttarKriyaTime here runs almost the full width, 15 to 715, at
        // y 625. The QuotesDetail block above runs from 600 to 720, so the two share the y range
        // from 625 to 720.
        layout_300.put("x_UttarKriyaTime", 15);
        layout_300.put("y_UttarKriyaTime", 625);
        layout_300.put("w_UttarKriyaTime", 700);
        layout_300.put("h_UttarKriyaTime", 90);
        layout_300.put("size_UttarKriyaTime", 15);


        layout_300.put("x_Address", 25);
        layout_300.put("y_Address", 885);
        layout_300.put("w_Address", 670);
        layout_300.put("h_Address", 100);
        layout_300.put("size_Address", 15);

        // The Lakhanar rows step by 40 (720, 760, 800). The last one ends at 890, just above
        // Address at 885 to 985.
        layout_300.put("x_Lakhanar1", 25);
        layout_300.put("y_Lakhanar1", 720);
        layout_300.put("w_Lakhanar1", 670);
        layout_300.put("h_Lakhanar1", 90);
        layout_300.put("size_Lakhanar1", 15);

        layout_300.put("x_Lakhanar2", 25);
        layout_300.put("y_Lakhanar2", 760);
        layout_300.put("w_Lakhanar2", 670);
        layout_300.put("h_Lakhanar2", 90);
        layout_300.put("size_Lakhanar2", 15);

        layout_300.put("x_Lakhanar3", 25);
        layout_300.put("y_Lakhanar3", 800);
        layout_300.put("w_Lakhanar3", 670);
        layout_300.put("h_Lakhanar3", 90);
        layout_300.put("size_Lakhanar3", 15);

        // Returned for resId 2.
        layouts.add(layout_300);


        //template 4
        HashMap<String, Integer> layout_400 = new HashMap<>();

        // The userBmp block is 220 square from x 250, centred at 250 + 110 = 360.
        layout_400.put("x_userBmp", 250);
        layout_400.put("y_userBmp", 135);
        layout_400.put("w_userBmp", 220);
        layout_400.put("h_userBmp", 220);

        layout_400.put("x_formname", 100);
        // Another negative y. Like template 2's -15, it is stored unchanged.
        layout_400.put("y_formname", -5);
        layout_400.put("w_formname", 510);
        layout_400.put("h_formname", 120);
        layout_400.put("size_formname", 50);

        // mrutakname, swargvasdate, AvasanNameDetail and QuotesDetail here all start at x 10 with
        // width 700, which ends them at 710.
        layout_400.put("x_mrutakname", 10);
        layout_400.put("y_mrutakname", 380);
        layout_400.put("w_mrutakname", 700);
        layout_400.put("h_mrutakname", 110);
        layout_400.put("size_mrutakname", 20);

        layout_400.put("x_swargvasdate", 10);
        layout_400.put("y_swargvasdate", 430);
        layout_400.put("w_swargvasdate", 700);
        layout_400.put("h_swargvasdate", 100);
        layout_400.put("size_swargvasdate", 15);

        layout_400.put("x_AvasanNameDetail", 10);
        layout_400.put("y_AvasanNameDetail", 480);
        layout_400.put("w_AvasanNameDetail", 700);
        layout_400.put("h_AvasanNameDetail", 165);
        layout_400.put("size_AvasanNameDetail", 15);

        layout_400.put("x_QuotesDetail", 10);
        layout_400.put("y_QuotesDetail", 615);
        layout_400.put("w_QuotesDetail", 700);
        layout_400.put("h_QuotesDetail", 165);
        layout_400.put("size_QuotesDetail", 15);

        // UttarKriyaTime starts at 350 and is 400 wide, so it reaches 750. That is 40 past the 710
        // edge of the other wide blocks in this template.
        layout_400.put("x_UttarKriyaTime", 350);
        layout_400.put("y_UttarKriyaTime", 695);
        layout_400.put("w_UttarKriyaTime", 400);
        layout_400.put("h_UttarKriyaTime", 150);
        layout_400.put("size_UttarKriyaTime", 15);


        layout_400.put("x_Address", 10);
        layout_400.put("y_Address", 880);
        layout_400.put("w_Address", 700);
        layout_400.put("h_Address", 100);
        layout_400.put("size_Address", 15);

        // The Lakhanar rows are 80 high and 35 apart (760, 795, 830). Each row overlaps the next
        // by 45, and the last ends at 910, inside Address's 880 to 980 span.
        layout_400.put("x_Lakhanar1", 25);
        layout_400.put("y_Lakhanar1", 760);
        layout_400.put("w_Lakhanar1", 670);
        layout_400.put("h_Lakhanar1", 80);
        layout_400.put("size_Lakhanar1", 15);

        layout_400.put("x_Lakhanar2", 25);
        layout_400.put("y_Lakhanar2", 795);
        layout_400.put("w_Lakhanar2", 670);
        layout_400.put("h_Lakhanar2", 80);
        layout_400.put("size_Lakhanar2", 15);

        layout_400.put("x_Lakhanar3", 25);
        layout_400.put("y_Lakhanar3", 830);
        layout_400.put("w_Lakhanar3", 670);
        layout_400.put("h_Lakhanar3", 80);
        layout_400.put("size_Lakhanar3", 15);

        // Returned for resId 3.
        layouts.add(layout_400);


        //template 5
        HashMap<String, Integer> layout_500 = new HashMap<>();

        // The userBmp block is 240 square starting at x 240, so its middle is 360 and it reaches y
        // 118 + 240 = 358.
        layout_500.put("x_userBmp", 240);
        layout_500.put("y_userBmp", 118);
        layout_500.put("w_userBmp", 240);
        layout_500.put("h_userBmp", 240);

        layout_500.put("x_formname", 110);
        layout_500.put("y_formname", 5);
        layout_500.put("w_formname", 510);
        layout_500.put("h_formname", 120);
        layout_500.put("size_formname", 50);

        layout_500.put("x_mrutakname", 25);
        layout_500.put("y_mrutakname", 340);
        layout_500.put("w_mrutakname", 680);
        layout_500.put("h_mrutakname", 110);
        layout_500.put("size_mrutakname", 20);

        layout_500.put("x_swargvasdate", 25);
        layout_500.put("y_swargvasdate", 405);
        layout_500.put("w_swargvasdate", 680);
        layout_500.put("h_swargvasdate", 100);
        layout_500.put("size_swargvasdate", 15);

        // AvasanNameDetail and QuotesDetail start at x 5 and are 710 wide, ending at 715, the
        // widest spans in this template.
        layout_500.put("x_AvasanNameDetail", 5);
        layout_500.put("y_AvasanNameDetail", 465);
        layout_500.put("w_AvasanNameDetail", 710);
        layout_500.put("h_AvasanNameDetail", 165);
        layout_500.put("size_AvasanNameDetail", 15);

        layout_500.put("x_QuotesDetail", 5);
        layout_500.put("y_QuotesDetail", 585);
        layout_500.put("w_QuotesDetail", 710);
        layout_500.put("h_QuotesDetail", 160);
        layout_500.put("size_QuotesDetail", 15);

        // UttarKriyaTime covers 350 to 700 across and 640 to 790 down, so it shares y range with
        // QuotesDetail, which runs from 585 to 745.
        layout_500.put("x_UttarKriyaTime", 350);
        layout_500.put("y_UttarKriyaTime", 640);
        layout_500.put("w_UttarKriyaTime", 350);
        layout_500.put("h_UttarKriyaTime", 150);
        layout_500.put("size_UttarKriyaTime", 15);


        layout_500.put("x_Address", 30);
        layout_500.put("y_Address", 910);
        layout_500.put("w_Address", 660);
        layout_500.put("h_Address", 90);
        layout_500.put("size_Address", 15);

        // The Lakhanar row starts are 750, 790 and 835, so the gaps are 40 and then 45, not one
        // fixed step.
        layout_500.put("x_Lakhanar1", 25);
        layout_500.put("y_Lakhanar1", 750);
        layout_500.put("w_Lakhanar1", 670);
        layout_500.put("h_Lakhanar1", 90);
        layout_500.put("size_Lakhanar1", 15);

        layout_500.put("x_Lakhanar2", 25);
        layout_500.put("y_Lakhanar2", 790);
        layout_500.put("w_Lakhanar2", 670);
        layout_500.put("h_Lakhanar2", 90);
        layout_500.put("size_Lakhanar2", 15);

        layout_500.put("x_Lakhanar3", 25);
        layout_500.put("y_Lakhanar3", 835);
        layout_500.put("w_Lakhanar3", 670);
        layout_500.put("h_Lakhanar3", 90);
        layout_500.put("size_Lakhanar3", 15);

        // Returned for resId 4.
        layouts.add(layout_500);


        //template 6
        HashMap<String, Integer> layout_600 = new HashMap<>();

        // The userBmp block is 215 square at x 254, which puts its middle at 361.5.
        layout_600.put("x_userBmp", 254);
        layout_600.put("y_userBmp", 122);
        layout_600.put("w_userBmp", 215);
        layout_600.put("h_userBmp", 215);

        layout_600.put("x_formname", 100);
        layout_600.put("y_formname", 5);
        layout_600.put("w_formname", 510);
        layout_600.put("h_formname", 120);
        layout_600.put("size_formname", 50);

        layout_600.put("x_mrutakname", 10);
        layout_600.put("y_mrutakname", 330);
        layout_600.put("w_mrutakname", 700);
        layout_600.put("h_mrutakname", 115);
        layout_600.put("size_mrutakname", 20);

        layout_600.put("x_swargvasdate", 10);
        layout_600.put("y_swargvasdate", 390);
        layout_600.put("w_swargvasdate", 700);
        layout_600.put("h_swargvasdate", 100);
        layout_600.put("size_swargvasdate", 15);

        layout_600.put("x_AvasanNameDetail", 10);
        layout_600.put("y_AvasanNameDetail", 470);
        layout_600.put("w_AvasanNameDetail", 700);
        layout_600.put("h_AvasanNameDetail", 170);
        layout_600.put("size_AvasanNameDetail", 15);

        layout_600.put("x_QuotesDetail", 10);
        layout_600.put("y_QuotesDetail", 590);
        layout_600.put("w_QuotesDetail", 700);
        layout_600.put("h_QuotesDetail", 125);
        layout_600.put("size_QuotesDetail", 15);

        // As in template 3, UttarKriyaTime runs across almost the whole width (10 to 710). Here it
        // starts at 615, while QuotesDetail spans 590 to 715.
        layout_600.put("x_UttarKriyaTime", 10);
        layout_600.put("y_UttarKriyaTime", 615);
        layout_600.put("w_UttarKriyaTime", 700);
        layout_600.put("h_UttarKriyaTime", 90);
        layout_600.put("size_UttarKriyaTime", 15);


        layout_600.put("x_Address", 10);
        layout_600.put("y_Address", 880);
        layout_600.put("w_Address", 700);
        layout_600.put("h_Address", 100);
        layout_600.put("size_Address", 15);

        // The rows step by 40 (740, 780, 820), and each is 90 high.
        layout_600.put("x_Lakhanar1", 25);
        layout_600.put("y_Lakhanar1", 740);
        layout_600.put("w_Lakhanar1", 670);
        layout_600.put("h_Lakhanar1", 90);
        layout_600.put("size_Lakhanar1", 15);

        layout_600.put("x_Lakhanar2", 25);
        layout_600.put("y_Lakhanar2", 780);
        layout_600.put("w_Lakhanar2", 670);
        layout_600.put("h_Lakhanar2", 90);
        layout_600.put("size_Lakhanar2", 15);

        layout_600.put("x_Lakhanar3", 25);
        layout_600.put("y_Lakhanar3", 820);
        layout_600.put("w_Lakhanar3", 670);
        layout_600.put("h_Lakhanar3", 90);
        layout_600.put("size_Lakhanar3", 15);

        // Returned for resId 5.
        layouts.add(layout_600);


        //template 7
        HashMap<String, Integer> layout_700 = new HashMap<>();

        // Width 215 and height 195 differ here, so this userBmp block is not square, unlike
        // templates 1 to 6.
        layout_700.put("x_userBmp", 253);
        layout_700.put("y_userBmp", 120);
        layout_700.put("w_userBmp", 215);
        layout_700.put("h_userBmp", 195);

        layout_700.put("x_formname", 105);
        layout_700.put("y_formname", 10);
        layout_700.put("w_formname", 510);
        layout_700.put("h_formname", 120);
        layout_700.put("size_formname", 50);

        layout_700.put("x_mrutakname", 10);
        layout_700.put("y_mrutakname", 300);
        layout_700.put("w_mrutakname", 700);
        layout_700.put("h_mrutakname", 115);
        layout_700.put("size_mrutakname", 20);

        layout_700.put("x_swargvasdate", 10);
        layout_700.put("y_swargvasdate", 360);
        layout_700.put("w_swargvasdate", 700);
        layout_700.put("h_swargvasdate", 100);
        layout_700.put("size_swargvasdate", 15);

        // AvasanNameDetail is 200 high, from 425 to 625, the tallest in templates 1 to 10.
        // QuotesDetail starts inside that span, at 590.
        layout_700.put("x_AvasanNameDetail", 15);
        layout_700.put("y_AvasanNameDetail", 425);
        layout_700.put("w_AvasanNameDetail", 690);
        layout_700.put("h_AvasanNameDetail", 200);
        layout_700.put("size_AvasanNameDetail", 15);

        layout_700.put("x_QuotesDetail", 15);
        layout_700.put("y_QuotesDetail", 590);
        layout_700.put("w_QuotesDetail", 690);
        layout_700.put("h_QuotesDetail", 135);
        layout_700.put("size_QuotesDetail", 15);

        layout_700.put("x_UttarKriyaTime", 355);
        layout_700.put("y_UttarKriyaTime", 660);
        layout_700.put("w_UttarKriyaTime", 340);
        layout_700.put("h_UttarKriyaTime", 125);
        layout_700.put("size_UttarKriyaTime", 15);


        layout_700.put("x_Address", 15);
        layout_700.put("y_Address", 883);
        layout_700.put("w_Address", 690);
        layout_700.put("h_Address", 100);
        layout_700.put("size_Address", 15);

        // The rows are 95 high and step by 45 (715, 760, 805), so each overlaps the next by 50.
        layout_700.put("x_Lakhanar1", 25);
        layout_700.put("y_Lakhanar1", 715);
        layout_700.put("w_Lakhanar1", 670);
        layout_700.put("h_Lakhanar1", 95);
        layout_700.put("size_Lakhanar1", 15);

        layout_700.put("x_Lakhanar2", 25);
        layout_700.put("y_Lakhanar2", 760);
        layout_700.put("w_Lakhanar2", 670);
        layout_700.put("h_Lakhanar2", 95);
        layout_700.put("size_Lakhanar2", 15);

        layout_700.put("x_Lakhanar3", 25);
        layout_700.put("y_Lakhanar3", 805);
        layout_700.put("w_Lakhanar3", 670);
        layout_700.put("h_Lakhanar3", 95);
        layout_700.put("size_Lakhanar3", 15);

        // Returned for resId 6.
        layouts.add(layout_700);

        //template 8
        HashMap<String, Integer> layout_800 = new HashMap<>();

        // The userBmp block starts lower (y 200) and is smaller (180 square) than in the earlier
        // templates. It still centres at 270 + 90 = 360.
        layout_800.put("x_userBmp", 270);
        layout_800.put("y_userBmp", 200);
        layout_800.put("w_userBmp", 180);
        layout_800.put("h_userBmp", 180);

        // formname starts at y 35 here. With a height of 120 it ends at 155, above the userBmp
        // start of 200.
        layout_800.put("x_formname", 105);
        layout_800.put("y_formname", 35);
        layout_800.put("w_formname", 510);
        layout_800.put("h_formname", 120);
        layout_800.put("size_formname", 50);

        layout_800.put("x_mrutakname", 10);
        layout_800.put("y_mrutakname", 365);
        layout_800.put("w_mrutakname", 700);
        layout_800.put("h_mrutakname", 110);
        layout_800.put("size_mrutakname", 20);

        layout_800.put("x_swargvasdate", 10);
        layout_800.put("y_swargvasdate", 425);
        layout_800.put("w_swargvasdate", 700);
        layout_800.put("h_swargvasdate", 90);
        layout_800.put("size_swargvasdate", 15);

        // AvasanNameDetail is 695 wide, while the QuotesDetail block below it is 700. Their right
        // edges are therefore 705 and 710.
        layout_800.put("x_AvasanNameDetail", 10);
        layout_800.put("y_AvasanNameDetail", 470);
        layout_800.put("w_AvasanNameDetail", 695);
        layout_800.put("h_AvasanNameDetail", 180);
        layout_800.put("size_AvasanNameDetail", 15);

        layout_800.put("x_QuotesDetail", 10);
        layout_800.put("y_QuotesDetail", 610);
        layout_800.put("w_QuotesDetail", 700);
        layout_800.put("h_QuotesDetail", 160);
        layout_800.put("size_QuotesDetail", 15);

        layout_800.put("x_UttarKriyaTime", 365);
        layout_800.put("y_UttarKriyaTime", 675);
        layout_800.put("w_UttarKriyaTime", 335);
        layout_800.put("h_UttarKriyaTime", 125);
        layout_800.put("size_UttarKriyaTime", 15);


        layout_800.put("x_Address", 25);
        layout_800.put("y_Address", 890);
        layout_800.put("w_Address", 670);
        layout_800.put("h_Address", 100);
        layout_800.put("size_Address", 15);

        // The rows are 85 high and only 30 apart (760, 790, 820), so each overlaps the next by 55.
        layout_800.put("x_Lakhanar1", 25);
        layout_800.put("y_Lakhanar1", 760);
        layout_800.put("w_Lakhanar1", 670);
        layout_800.put("h_Lakhanar1", 85);
        layout_800.put("size_Lakhanar1", 15);

        layout_800.put("x_Lakhanar2", 25);
        layout_800.put("y_Lakhanar2", 790);
        layout_800.put("w_Lakhanar2", 670);
        layout_800.put("h_Lakhanar2", 85);
        layout_800.put("size_Lakhanar2", 15);

        layout_800.put("x_Lakhanar3", 25);
        layout_800.put("y_Lakhanar3", 820);
        layout_800.put("w_Lakhanar3", 670);
        layout_800.put("h_Lakhanar3", 85);
        layout_800.put("size_Lakhanar3", 15);

        // Returned for resId 7.
        layouts.add(layout_800);

        //template 9
        HashMap<String, Integer> layout_900 = new HashMap<>();

        // The userBmp block is 207 square at x 258, so its middle is 258 + 103.5 = 361.5.
        layout_900.put("x_userBmp", 258);
        layout_900.put("y_userBmp", 125);
        layout_900.put("w_userBmp", 207);
        layout_900.put("h_userBmp", 207);

        layout_900.put("x_formname", 105);
        layout_900.put("y_formname", 20);
        layout_900.put("w_formname", 510);
        layout_900.put("h_formname", 120);
        layout_900.put("size_formname", 50);

        layout_900.put("x_mrutakname", 15);
        layout_900.put("y_mrutakname", 320);
        layout_900.put("w_mrutakname", 690);
        layout_900.put("h_mrutakname", 110);
        layout_900.put("size_mrutakname", 20);

        layout_900.put("x_swargvasdate", 15);
        layout_900.put("y_swargvasdate", 375);
        layout_900.put("w_swargvasdate", 690);
        layout_900.put("h_swargvasdate", 100);
        layout_900.put("size_swargvasdate", 15);

        layout_900.put("x_AvasanNameDetail", 15);
        layout_900.put("y_AvasanNameDetail", 445);
        layout_900.put("w_AvasanNameDetail", 690);
        layout_900.put("h_AvasanNameDetail", 190);
        layout_900.put("size_AvasanNameDetail", 15);

        layout_900.put("x_QuotesDetail", 15);
        layout_900.put("y_QuotesDetail", 605);
        layout_900.put("w_QuotesDetail", 690);
        layout_900.put("h_QuotesDetail", 130);
        layout_900.put("size_QuotesDetail", 15);

        // UttarKriyaTime covers 365 to 700 across and 650 to 780 down. It overlaps QuotesDetail's
        // 605 to 735 range and the first Lakhanar row at 720.
        layout_900.put("x_UttarKriyaTime", 365);
        layout_900.put("y_UttarKriyaTime", 650);
        layout_900.put("w_UttarKriyaTime", 335);
        layout_900.put("h_UttarKriyaTime", 130);
        layout_900.put("size_UttarKriyaTime", 15);


        // Address is 95 high here, from 895 to 990, instead of the 100 used in several other
        // templates.
        layout_900.put("x_Address", 25);
        layout_900.put("y_Address", 895);
        layout_900.put("w_Address", 670);
        layout_900.put("h_Address", 95);
        layout_900.put("size_Address", 15);

        layout_900.put("x_Lakhanar1", 25);
        layout_900.put("y_Lakhanar1", 720);
        layout_900.put("w_Lakhanar1", 670);
        layout_900.put("h_Lakhanar1", 90);
        layout_900.put("size_Lakhanar1", 15);

        layout_900.put("x_Lakhanar2", 25);
        layout_900.put("y_Lakhanar2", 765);
        layout_900.put("w_Lakhanar2", 670);
        layout_900.put("h_Lakhanar2", 90);
        layout_900.put("size_Lakhanar2", 15);

        layout_900.put("x_Lakhanar3", 25);
        layout_900.put("y_Lakhanar3", 810);
        layout_900.put("w_Lakhanar3", 670);
        layout_900.put("h_Lakhanar3", 90);
        layout_900.put("size_Lakhanar3", 15);

        // Returned for resId 8.
        layouts.add(layout_900);


        //template 10
        HashMap<String, Integer> layout_1000 = new HashMap<>();

        // The userBmp block is 220 square from x 250, centred at 360, and starts at y 148.
        layout_1000.put("x_userBmp", 250);
        layout_1000.put("y_userBmp", 148);
        layout_1000.put("w_userBmp", 220);
        layout_1000.put("h_userBmp", 220);

        layout_1000.put("x_formname", 105);
        layout_1000.put("y_formname", 29);
        layout_1000.put("w_formname", 510);
        layout_1000.put("h_formname", 120);
        layout_1000.put("size_formname", 50);

        layout_1000.put("x_mrutakname", 25);
        layout_1000.put("y_mrutakname", 380);
        layout_1000.put("w_mrutakname", 670);
        layout_1000.put("h_mrutakname", 110);
        layout_1000.put("size_mrutakname", 20);

        layout_1000.put("x_swargvasdate", 25);
        layout_1000.put("y_swargvasdate", 430);
        layout_1000.put("w_swargvasdate", 670);
        layout_1000.put("h_swargvasdate", 100);
        layout_1000.put("size_swargvasdate", 15);

        layout_1000.put("x_AvasanNameDetail", 20);
        layout_1000.put("y_AvasanNameDetail", 490);
        layout_1000.put("w_AvasanNameDetail", 680);
        layout_1000.put("h_AvasanNameDetail", 190);
        layout_1000.put("size_AvasanNameDetail", 15);

        layout_1000.put("x_QuotesDetail", 20);
        layout_1000.put("y_QuotesDetail", 640);
        layout_1000.put("w_QuotesDetail", 680);
        layout_1000.put("h_QuotesDetail", 170);
        layout_1000.put("size_QuotesDetail", 15);

        // UttarKriyaTime runs the full width (10 to 710) from 605 to 700. That places it within
        // QuotesDetail's 640 to 810 range.
        layout_1000.put("x_UttarKriyaTime", 10);
        layout_1000.put("y_UttarKriyaTime", 605);
        layout_1000.put("w_UttarKriyaTime", 700);
        layout_1000.put("h_UttarKriyaTime", 95);
        layout_1000.put("size_UttarKriyaTime", 15);


        // Address moves to the right half here: 350 to 700 across and 800 to 950 down. The other
        // templates with an Address key in this group use a wide block near the bottom.
        layout_1000.put("x_Address", 350);
        layout_1000.put("y_Address", 800);
        layout_1000.put("w_Address", 350);
        layout_1000.put("h_Address", 150);
        layout_1000.put("size_Address", 15);

        // The Lakhanar rows are cut to width 350, from 25 to 375, to share the bottom area with
        // Address. Address starts at 350, so the two overlap by 25 across. Row starts are 790, 845
        // and 895.
        layout_1000.put("x_Lakhanar1", 25);
        layout_1000.put("y_Lakhanar1", 790);
        layout_1000.put("w_Lakhanar1", 350);
        layout_1000.put("h_Lakhanar1", 95);
        layout_1000.put("size_Lakhanar1", 15);

        layout_1000.put("x_Lakhanar2", 25);
        layout_1000.put("y_Lakhanar2", 845);
        layout_1000.put("w_Lakhanar2", 350);
        layout_1000.put("h_Lakhanar2", 95);
        layout_1000.put("size_Lakhanar2", 15);

        layout_1000.put("x_Lakhanar3", 25);
        layout_1000.put("y_Lakhanar3", 895);
        layout_1000.put("w_Lakhanar3", 350);
        layout_1000.put("h_Lakhanar3", 95);
        layout_1000.put("size_Lakhanar3", 15);

        // Returned for resId 9, the last index whose map has both UttarKriyaTime and Address
        // before the ten templates without them.
        layouts.add(layout_1000);


        //template 11
        HashMap<String, Integer> layout_1100 = new HashMap<>();

        // From this template through template 20 (resId 10 to 19), no UttarKriyaTime or Address
        // keys are put. HashMap.get returns null for those names, and unboxing that null into an
        // int throws a NullPointerException.
        layout_1100.put("x_userBmp", 260);
        layout_1100.put("y_userBmp", 110);
        layout_1100.put("w_userBmp", 200);
        layout_1100.put("h_userBmp", 200);

        // y is 0 here, and the values after it stay close to template 1's.
        layout_1100.put("x_formname", 90);
        layout_1100.put("y_formname", 0);
        layout_1100.put("w_formname", 520);
        layout_1100.put("h_formname", 115);
        layout_1100.put("size_formname", 50);

        // size_mrutakname is back to 50, as in template 1, instead of the 20 used in templates 2
        // to 10.
        layout_1100.put("x_mrutakname", 10);
        layout_1100.put("y_mrutakname", 327);
        layout_1100.put("w_mrutakname", 700);
        layout_1100.put("h_mrutakname", 115);
        layout_1100.put("size_mrutakname", 50);

        layout_1100.put("x_swargvasdate", 10);
        layout_1100.put("y_swargvasdate", 385);
        layout_1100.put("w_swargvasdate", 700);
        layout_1100.put("h_swargvasdate", 100);
        layout_1100.put("size_swargvasdate", 20);

        layout_1100.put("x_AvasanNameDetail", 10);
        layout_1100.put("y_AvasanNameDetail", 440);
        layout_1100.put("w_AvasanNameDetail", 700);
        layout_1100.put("h_AvasanNameDetail", 175);
        layout_1100.put("size_AvasanNameDetail", 15);

        layout_1100.put("x_QuotesDetail", 10);
        layout_1100.put("y_QuotesDetail", 575);
        layout_1100.put("w_QuotesDetail", 700);
        layout_1100.put("h_QuotesDetail", 160);
        layout_1100.put("size_QuotesDetail", 15);

        // The rows step by 50 (760, 810, 860), each 95 high, ending at 955.
        layout_1100.put("x_Lakhanar1", 25);
        layout_1100.put("y_Lakhanar1", 760);
        layout_1100.put("w_Lakhanar1", 670);
        layout_1100.put("h_Lakhanar1", 95);
        layout_1100.put("size_Lakhanar1", 15);

        layout_1100.put("x_Lakhanar2", 25);
        layout_1100.put("y_Lakhanar2", 810);
        layout_1100.put("w_Lakhanar2", 670);
        layout_1100.put("h_Lakhanar2", 95);
        layout_1100.put("size_Lakhanar2", 15);

        layout_1100.put("x_Lakhanar3", 25);
        layout_1100.put("y_Lakhanar3", 860);
        layout_1100.put("w_Lakhanar3", 670);
        layout_1100.put("h_Lakhanar3", 95);
        layout_1100.put("size_Lakhanar3", 15);

        // Returned for resId 10.
        layouts.add(layout_1100);


        //template 12
        HashMap<String, Integer> layout_1200 = new HashMap<>();

        // The userBmp, formname, mrutakname and swargvasdate values repeat template 2's exactly.
        // They are still separate map entries, so changing either template leaves the other as it
        // is.
        layout_1200.put("x_userBmp", 265);
        layout_1200.put("y_userBmp", 95);
        layout_1200.put("w_userBmp", 195);
        layout_1200.put("h_userBmp", 195);

        layout_1200.put("x_formname", 140);
        // The same negative y as template 2. It is stored unchanged.
        layout_1200.put("y_formname", -15);
        layout_1200.put("w_formname", 440);
        layout_1200.put("h_formname", 117);
        layout_1200.put("size_formname", 50);

        layout_1200.put("x_mrutakname", 45);
        layout_1200.put("y_mrutakname", 300);
        layout_1200.put("w_mrutakname", 640);
        layout_1200.put("h_mrutakname", 110);
        layout_1200.put("size_mrutakname", 20);

        layout_1200.put("x_swargvasdate", 45);
        layout_1200.put("y_swargvasdate", 355);
        layout_1200.put("w_swargvasdate", 640);
        layout_1200.put("h_swargvasdate", 100);
        layout_1200.put("size_swargvasdate", 15);

        // AvasanNameDetail is 200 high here, from 425 to 625, compared with template 2's 155.
        layout_1200.put("x_AvasanNameDetail", 35);
        layout_1200.put("y_AvasanNameDetail", 425);
        layout_1200.put("w_AvasanNameDetail", 650);
        layout_1200.put("h_AvasanNameDetail", 200);
        layout_1200.put("size_AvasanNameDetail", 15);

        // QuotesDetail starts at x 45 and is 635 wide, ending at 680. It is slightly narrower than
        // the AvasanNameDetail block above, which ends at 685.
        layout_1200.put("x_QuotesDetail", 45);
        layout_1200.put("y_QuotesDetail", 585);
        layout_1200.put("w_QuotesDetail", 635);
        layout_1200.put("h_QuotesDetail", 135);
        layout_1200.put("size_QuotesDetail", 15);

        // The rows start at 745, 795 and 840, so the gaps are 50 and then 45.
        layout_1200.put("x_Lakhanar1", 25);
        layout_1200.put("y_Lakhanar1", 745);
        layout_1200.put("w_Lakhanar1", 670);
        layout_1200.put("h_Lakhanar1", 90);
        layout_1200.put("size_Lakhanar1", 15);

        layout_1200.put("x_Lakhanar2", 25);
        layout_1200.put("y_Lakhanar2", 795);
        layout_1200.put("w_Lakhanar2", 670);
        layout_1200.put("h_Lakhanar2", 90);
        layout_1200.put("size_Lakhanar2", 15);

        layout_1200.put("x_Lakhanar3", 25);
        layout_1200.put("y_Lakhanar3", 840);
        layout_1200.put("w_Lakhanar3", 670);
        layout_1200.put("h_Lakhanar3", 90);
        layout_1200.put("size_Lakhanar3", 15);

        // Returned for resId 11.
        layouts.add(layout_1200);


        //template 13
        HashMap<String, Integer> layout_1300 = new HashMap<>();

        // The userBmp block is 210 square at x 255, so its middle is 360. It reaches y 144 + 210 =
        // 354, just above mrutakname at 363.
        layout_1300.put("x_userBmp", 255);
        layout_1300.put("y_userBmp", 144);
        layout_1300.put("w_userBmp", 210);
        layout_1300.put("h_userBmp", 210);

        layout_1300.put("x_formname", 110);
        layout_1300.put("y_formname", 20);
        layout_1300.put("w_formname", 510);
        layout_1300.put("h_formname", 120);
        layout_1300.put("size_formname", 50);

        layout_1300.put("x_mrutakname", 35);
        layout_1300.put("y_mrutakname", 363);
        layout_1300.put("w_mrutakname", 660);
        layout_1300.put("h_mrutakname", 110);
        layout_1300.put("size_mrutakname", 20);

        layout_1300.put("x_swargvasdate", 35);
        layout_1300.put("y_swargvasdate", 420);
        layout_1300.put("w_swargvasdate", 660);
        layout_1300.put("h_swargvasdate", 100);
        layout_1300.put("size_swargvasdate", 15);

        layout_1300.put("x_AvasanNameDetail", 25);
        layout_1300.put("y_AvasanNameDetail", 480);
        layout_1300.put("w_AvasanNameDetail", 670);
        layout_1300.put("h_AvasanNameDetail", 165);
        layout_1300.put("size_AvasanNameDetail", 15);

        // QuotesDetail runs from 610 to 770, which leaves 10 before the first row at 780.
        layout_1300.put("x_QuotesDetail", 25);
        layout_1300.put("y_QuotesDetail", 610);
        layout_1300.put("w_QuotesDetail", 670);
        layout_1300.put("h_QuotesDetail", 160);
        layout_1300.put("size_QuotesDetail", 15);

        // Row starts are 780, 825 and 870. The last ends at 960.
        layout_1300.put("x_Lakhanar1", 25);
        layout_1300.put("y_Lakhanar1", 780);
        layout_1300.put("w_Lakhanar1", 670);
        layout_1300.put("h_Lakhanar1", 90);
        layout_1300.put("size_Lakhanar1", 15);

        layout_1300.put("x_Lakhanar2", 25);
        layout_1300.put("y_Lakhanar2", 825);
        layout_1300.put("w_Lakhanar2", 670);
        layout_1300.put("h_Lakhanar2", 90);
        layout_1300.put("size_Lakhanar2", 15);

        layout_1300.put("x_Lakhanar3", 25);
        layout_1300.put("y_Lakhanar3", 870);
        layout_1300.put("w_Lakhanar3", 670);
        layout_1300.put("h_Lakhanar3", 90);
        layout_1300.put("size_Lakhanar3", 15);

        // Returned for resId 12.
        layouts.add(layout_1300);


        //template 14
        HashMap<String, Integer> layout_1400 = new HashMap<>();

        // The userBmp block is 200 square at x 262, so its middle is 362. It starts at y 148.
        layout_1400.put("x_userBmp", 262);
        layout_1400.put("y_userBmp", 148);
        layout_1400.put("w_userBmp", 200);
        layout_1400.put("h_userBmp", 200);

        layout_1400.put("x_formname", 100);
        // Negative again, like template 4's -5. It is stored unchanged.
        layout_1400.put("y_formname", -5);
        layout_1400.put("w_formname", 510);
        layout_1400.put("h_formname", 120);
        layout_1400.put("size_formname", 50);

        layout_1400.put("x_mrutakname", 10);
        layout_1400.put("y_mrutakname", 375);
        layout_1400.put("w_mrutakname", 700);
        layout_1400.put("h_mrutakname", 110);
        layout_1400.put("size_mrutakname", 20);

        layout_1400.put("x_swargvasdate", 10);
        layout_1400.put("y_swargvasdate", 440);
        layout_1400.put("w_swargvasdate", 700);
        layout_1400.put("h_swargvasdate", 95);
        layout_1400.put("size_swargvasdate", 15);

        // AvasanNameDetail starts at x 18 and is 690 wide, ending at 708. The QuotesDetail below
        // it uses x 10 and width 700.
        layout_1400.put("x_AvasanNameDetail", 18);
        layout_1400.put("y_AvasanNameDetail", 500);
        layout_1400.put("w_AvasanNameDetail", 690);
        layout_1400.put("h_AvasanNameDetail", 205);
        layout_1400.put("size_AvasanNameDetail", 15);

        layout_1400.put("x_QuotesDetail", 10);
        layout_1400.put("y_QuotesDetail", 665);
        layout_1400.put("w_QuotesDetail", 700);
        layout_1400.put("h_QuotesDetail", 140);
        layout_1400.put("size_QuotesDetail", 15);

        // The rows step by 50 (780, 830, 880). The last ends at 970, the lowest Lakhanar edge
        // among templates 11 to 20 together with template 17's.
        layout_1400.put("x_Lakhanar1", 25);
        layout_1400.put("y_Lakhanar1", 780);
        layout_1400.put("w_Lakhanar1", 670);
        layout_1400.put("h_Lakhanar1", 90);
        layout_1400.put("size_Lakhanar1", 15);

        layout_1400.put("x_Lakhanar2", 25);
        layout_1400.put("y_Lakhanar2", 830);
        layout_1400.put("w_Lakhanar2", 670);
        layout_1400.put("h_Lakhanar2", 90);
        layout_1400.put("size_Lakhanar2", 15);

        layout_1400.put("x_Lakhanar3", 25);
        layout_1400.put("y_Lakhanar3", 880);
        layout_1400.put("w_Lakhanar3", 670);
        layout_1400.put("h_Lakhanar3", 90);
        layout_1400.put("size_Lakhanar3", 15);

        // Returned for resId 13.
        layouts.add(layout_1400);


        //template 15
        HashMap<String, Integer> layout_1500 = new HashMap<>();

        // The userBmp block is 225 square at x 247, so its middle is 359.5.
        layout_1500.put("x_userBmp", 247);
        layout_1500.put("y_userBmp", 117);
        layout_1500.put("w_userBmp", 225);
        layout_1500.put("h_userBmp", 225);

        layout_1500.put("x_formname", 110);
        layout_1500.put("y_formname", 5);
        layout_1500.put("w_formname", 510);
        layout_1500.put("h_formname", 120);
        layout_1500.put("size_formname", 50);

        layout_1500.put("x_mrutakname", 25);
        layout_1500.put("y_mrutakname", 330);
        layout_1500.put("w_mrutakname", 680);
        layout_1500.put("h_mrutakname", 110);
        layout_1500.put("size_mrutakname", 20);

        layout_1500.put("x_swargvasdate", 25);
        layout_1500.put("y_swargvasdate", 390);
        layout_1500.put("w_swargvasdate", 680);
        layout_1500.put("h_swargvasdate", 100);
        layout_1500.put("size_swargvasdate", 15);

        // AvasanNameDetail and QuotesDetail both start at x 5 and are 710 wide, matching template
        // 5's spans across.
        layout_1500.put("x_AvasanNameDetail", 5);
        layout_1500.put("y_AvasanNameDetail", 460);
        layout_1500.put("w_AvasanNameDetail", 710);
        layout_1500.put("h_AvasanNameDetail", 185);
        layout_1500.put("size_AvasanNameDetail", 15);

        layout_1500.put("x_QuotesDetail", 5);
        layout_1500.put("y_QuotesDetail", 605);
        layout_1500.put("w_QuotesDetail", 710);
        layout_1500.put("h_QuotesDetail", 155);
        layout_1500.put("size_QuotesDetail", 15);

        // Row starts are 790, 840 and 890, step 50. The last ends at 980.
        layout_1500.put("x_Lakhanar1", 25);
        layout_1500.put("y_Lakhanar1", 790);
        layout_1500.put("w_Lakhanar1", 670);
        layout_1500.put("h_Lakhanar1", 90);
        layout_1500.put("size_Lakhanar1", 15);

        layout_1500.put("x_Lakhanar2", 25);
        layout_1500.put("y_Lakhanar2", 840);
        layout_1500.put("w_Lakhanar2", 670);
        layout_1500.put("h_Lakhanar2", 90);
        layout_1500.put("size_Lakhanar2", 15);

        layout_1500.put("x_Lakhanar3", 25);
        layout_1500.put("y_Lakhanar3", 890);
        layout_1500.put("w_Lakhanar3", 670);
        layout_1500.put("h_Lakhanar3", 90);
        layout_1500.put("size_Lakhanar3", 15);

        // Returned for resId 14.
        layouts.add(layout_1500);


        //template 16
        HashMap<String, Integer> layout_1600 = new HashMap<>();

        // Close to template 6: the same size, with x 253 and y 123 instead of 254 and 122.
        // formname, mrutakname and swargvasdate match template 6 exactly.
        layout_1600.put("x_userBmp", 253);
        layout_1600.put("y_userBmp", 123);
        layout_1600.put("w_userBmp", 215);
        layout_1600.put("h_userBmp", 215);

        layout_1600.put("x_formname", 100);
        layout_1600.put("y_formname", 5);
        layout_1600.put("w_formname", 510);
        layout_1600.put("h_formname", 120);
        layout_1600.put("size_formname", 50);

        layout_1600.put("x_mrutakname", 10);
        layout_1600.put("y_mrutakname", 330);
        layout_1600.put("w_mrutakname", 700);
        layout_1600.put("h_mrutakname", 115);
        layout_1600.put("size_mrutakname", 20);

        layout_1600.put("x_swargvasdate", 10);
        layout_1600.put("y_swargvasdate", 390);
        layout_1600.put("w_swargvasdate", 700);
        layout_1600.put("h_swargvasdate", 100);
        layout_1600.put("size_swargvasdate", 15);

        // AvasanNameDetail is 200 high here, from 470 to 670, compared with template 6's 170.
        // QuotesDetail starts inside it, at 645.
        layout_1600.put("x_AvasanNameDetail", 10);
        layout_1600.put("y_AvasanNameDetail", 470);
        layout_1600.put("w_AvasanNameDetail", 700);
        layout_1600.put("h_AvasanNameDetail", 200);
        layout_1600.put("size_AvasanNameDetail", 15);

        layout_1600.put("x_QuotesDetail", 10);
        layout_1600.put("y_QuotesDetail", 645);
        layout_1600.put("w_QuotesDetail", 700);
        layout_1600.put("h_QuotesDetail", 150);
        layout_1600.put("size_QuotesDetail", 15);

        // Row 1 is 690 wide, from 25 to 715, while rows 2 and 3 below are 670 wide.
        layout_1600.put("x_Lakhanar1", 25);
        layout_1600.put("y_Lakhanar1", 780);
        layout_1600.put("w_Lakhanar1", 690);
        layout_1600.put("h_Lakhanar1", 90);
        layout_1600.put("size_Lakhanar1", 15);

        layout_1600.put("x_Lakhanar2", 25);
        layout_1600.put("y_Lakhanar2", 825);
        layout_1600.put("w_Lakhanar2", 670);
        layout_1600.put("h_Lakhanar2", 90);
        layout_1600.put("size_Lakhanar2", 15);

        layout_1600.put("x_Lakhanar3", 25);
        layout_1600.put("y_Lakhanar3", 870);
        layout_1600.put("w_Lakhanar3", 670);
        layout_1600.put("h_Lakhanar3", 90);
        layout_1600.put("size_Lakhanar3", 15);

        // Returned for resId 15.
        layouts.add(layout_1600);


        //template 17
        HashMap<String, Integer> layout_1700 = new HashMap<>();

        // userBmp, formname and mrutakname match template 7's values. swargvasdate below differs
        // only in y (365 against 360).
        layout_1700.put("x_userBmp", 253);
        layout_1700.put("y_userBmp", 120);
        layout_1700.put("w_userBmp", 215);
        layout_1700.put("h_userBmp", 195);

        layout_1700.put("x_formname", 105);
        layout_1700.put("y_formname", 10);
        layout_1700.put("w_formname", 510);
        layout_1700.put("h_formname", 120);
        layout_1700.put("size_formname", 50);

        layout_1700.put("x_mrutakname", 10);
        layout_1700.put("y_mrutakname", 300);
        layout_1700.put("w_mrutakname", 700);
        layout_1700.put("h_mrutakname", 115);
        layout_1700.put("size_mrutakname", 20);

        layout_1700.put("x_swargvasdate", 10);
        layout_1700.put("y_swargvasdate", 365);
        layout_1700.put("w_swargvasdate", 700);
        layout_1700.put("h_swargvasdate", 100);
        layout_1700.put("size_swargvasdate", 15);

        layout_1700.put("x_AvasanNameDetail", 15);
        layout_1700.put("y_AvasanNameDetail", 430);
        layout_1700.put("w_AvasanNameDetail", 690);
        layout_1700.put("h_AvasanNameDetail", 200);
        layout_1700.put("size_AvasanNameDetail", 15);

        // QuotesDetail is 190 high, from 600 to 790, so it overlaps the first row, which starts at
        // 780, by 10.
        layout_1700.put("x_QuotesDetail", 15);
        layout_1700.put("y_QuotesDetail", 600);
        layout_1700.put("w_QuotesDetail", 690);
        layout_1700.put("h_QuotesDetail", 190);
        layout_1700.put("size_QuotesDetail", 15);

        // Row starts are 780, 830 and 880. The last ends at 970.
        layout_1700.put("x_Lakhanar1", 25);
        layout_1700.put("y_Lakhanar1", 780);
        layout_1700.put("w_Lakhanar1", 670);
        layout_1700.put("h_Lakhanar1", 90);
        layout_1700.put("size_Lakhanar1", 15);

        layout_1700.put("x_Lakhanar2", 25);
        layout_1700.put("y_Lakhanar2", 830);
        layout_1700.put("w_Lakhanar2", 670);
        layout_1700.put("h_Lakhanar2", 90);
        layout_1700.put("size_Lakhanar2", 15);

        layout_1700.put("x_Lakhanar3", 25);
        layout_1700.put("y_Lakhanar3", 880);
        layout_1700.put("w_Lakhanar3", 670);
        layout_1700.put("h_Lakhanar3", 90);
        layout_1700.put("size_Lakhanar3", 15);

        // Returned for resId 16.
        layouts.add(layout_1700);


        //template 18
        HashMap<String, Integer> layout_1800 = new HashMap<>();

        // The same userBmp values as template 8: 180 square at 270, 200, centred at 360.
        layout_1800.put("x_userBmp", 270);
        layout_1800.put("y_userBmp", 200);
        layout_1800.put("w_userBmp", 180);
        layout_1800.put("h_userBmp", 180);

        layout_1800.put("x_formname", 105);
        // formname starts at 43 here, against template 8's 35. It ends at 163, still above userBmp
        // at 200.
        layout_1800.put("y_formname", 43);
        layout_1800.put("w_formname", 510);
        layout_1800.put("h_formname", 120);
        layout_1800.put("size_formname", 50);

        layout_1800.put("x_mrutakname", 10);
        layout_1800.put("y_mrutakname", 370);
        layout_1800.put("w_mrutakname", 700);
        layout_1800.put("h_mrutakname", 110);
        layout_1800.put("size_mrutakname", 20);

        layout_1800.put("x_swargvasdate", 10);
        layout_1800.put("y_swargvasdate", 430);
        layout_1800.put("w_swargvasdate", 700);
        layout_1800.put("h_swargvasdate", 90);
        layout_1800.put("size_swargvasdate", 15);

        // AvasanNameDetail is 695 wide and QuotesDetail is 700, the same pairing as template 8,
        // with different y and heights.
        layout_1800.put("x_AvasanNameDetail", 10);
        layout_1800.put("y_AvasanNameDetail", 485);
        layout_1800.put("w_AvasanNameDetail", 695);
        layout_1800.put("h_AvasanNameDetail", 190);
        layout_1800.put("size_AvasanNameDetail", 15);

        layout_1800.put("x_QuotesDetail", 10);
        layout_1800.put("y_QuotesDetail", 635);
        layout_1800.put("w_QuotesDetail", 700);
        layout_1800.put("h_QuotesDetail", 135);
        layout_1800.put("size_QuotesDetail", 15);

        // The rows step by 50 (760, 810, 860). Template 8 used a step of 30.
        layout_1800.put("x_Lakhanar1", 25);
        layout_1800.put("y_Lakhanar1", 760);
        layout_1800.put("w_Lakhanar1", 670);
        layout_1800.put("h_Lakhanar1", 90);
        layout_1800.put("size_Lakhanar1", 15);

        layout_1800.put("x_Lakhanar2", 25);
        layout_1800.put("y_Lakhanar2", 810);
        layout_1800.put("w_Lakhanar2", 670);
        layout_1800.put("h_Lakhanar2", 90);
        layout_1800.put("size_Lakhanar2", 15);

        layout_1800.put("x_Lakhanar3", 25);
        layout_1800.put("y_Lakhanar3", 860);
        layout_1800.put("w_Lakhanar3", 670);
        layout_1800.put("h_Lakhanar3", 90);
        layout_1800.put("size_Lakhanar3", 15);

        // Returned for resId 17.
        layouts.add(layout_1800);


        //template 19
        HashMap<String, Integer> layout_1900 = new HashMap<>();

        // userBmp and formname repeat template 9's values exactly.
        layout_1900.put("x_userBmp", 258);
        layout_1900.put("y_userBmp", 125);
        layout_1900.put("w_userBmp", 207);
        layout_1900.put("h_userBmp", 207);

        layout_1900.put("x_formname", 105);
        layout_1900.put("y_formname", 20);
        layout_1900.put("w_formname", 510);
        layout_1900.put("h_formname", 120);
        layout_1900.put("size_formname", 50);

        layout_1900.put("x_mrutakname", 15);
        layout_1900.put("y_mrutakname", 310);
        layout_1900.put("w_mrutakname", 690);
        layout_1900.put("h_mrutakname", 110);
        layout_1900.put("size_mrutakname", 20);

        layout_1900.put("x_swargvasdate", 15);
        layout_1900.put("y_swargvasdate", 365);
        layout_1900.put("w_swargvasdate", 690);
        layout_1900.put("h_swargvasdate", 100);
        layout_1900.put("size_swargvasdate", 15);

        // AvasanNameDetail spans 450 to 650, and QuotesDetail starts before that, at 640.
        layout_1900.put("x_AvasanNameDetail", 15);
        layout_1900.put("y_AvasanNameDetail", 450);
        layout_1900.put("w_AvasanNameDetail", 690);
        layout_1900.put("h_AvasanNameDetail", 200);
        layout_1900.put("size_AvasanNameDetail", 15);

        // QuotesDetail ends at 640 + 155 = 795, past the first row's start at 790.
        layout_1900.put("x_QuotesDetail", 15);
        layout_1900.put("y_QuotesDetail", 640);
        layout_1900.put("w_QuotesDetail", 690);
        layout_1900.put("h_QuotesDetail", 155);
        layout_1900.put("size_QuotesDetail", 15);

        // Row starts are 790, 840 and 890. The last ends at 980.
        layout_1900.put("x_Lakhanar1", 25);
        layout_1900.put("y_Lakhanar1", 790);
        layout_1900.put("w_Lakhanar1", 670);
        layout_1900.put("h_Lakhanar1", 90);
        layout_1900.put("size_Lakhanar1", 15);

        layout_1900.put("x_Lakhanar2", 25);
        layout_1900.put("y_Lakhanar2", 840);
        layout_1900.put("w_Lakhanar2", 670);
        layout_1900.put("h_Lakhanar2", 90);
        layout_1900.put("size_Lakhanar2", 15);

        layout_1900.put("x_Lakhanar3", 25);
        layout_1900.put("y_Lakhanar3", 890);
        layout_1900.put("w_Lakhanar3", 670);
        layout_1900.put("h_Lakhanar3", 90);
        layout_1900.put("size_Lakhanar3", 15);

        // Returned for resId 18.
        layouts.add(layout_1900);


        //template 20
        HashMap<String, Integer> layout_2000 = new HashMap<>();

        // The userBmp block starts at x 230 and is 210 wide, so its middle is 335. Most templates
        // place this block's middle between 359 and 362.
        layout_2000.put("x_userBmp", 230);
        layout_2000.put("y_userBmp", 154);
        layout_2000.put("w_userBmp", 210);
        layout_2000.put("h_userBmp", 210);

        layout_2000.put("x_formname", 105);
        layout_2000.put("y_formname", 29);
        layout_2000.put("w_formname", 510);
        layout_2000.put("h_formname", 120);
        layout_2000.put("size_formname", 50);

        layout_2000.put("x_mrutakname", 25);
        layout_2000.put("y_mrutakname", 380);
        layout_2000.put("w_mrutakname", 670);
        layout_2000.put("h_mrutakname", 110);
        layout_2000.put("size_mrutakname", 20);

        layout_2000.put("x_swargvasdate", 25);
        layout_2000.put("y_swargvasdate", 440);
        layout_2000.put("w_swargvasdate", 670);
        layout_2000.put("h_swargvasdate", 100);
        layout_2000.put("size_swargvasdate", 15);

        // AvasanNameDetail is 210 high, from 510 to 720, the tallest of templates 11 to 20.
        layout_2000.put("x_AvasanNameDetail", 20);
        layout_2000.put("y_AvasanNameDetail", 510);
        layout_2000.put("w_AvasanNameDetail", 680);
        layout_2000.put("h_AvasanNameDetail", 210);
        layout_2000.put("size_AvasanNameDetail", 15);

        // QuotesDetail runs from 695 to 825, which overlaps the first row at 800.
        layout_2000.put("x_QuotesDetail", 20);
        layout_2000.put("y_QuotesDetail", 695);
        layout_2000.put("w_QuotesDetail", 680);
        layout_2000.put("h_QuotesDetail", 130);
        layout_2000.put("size_QuotesDetail", 15);

        // The rows step by 40 (800, 840, 880).
        layout_2000.put("x_Lakhanar1", 25);
        layout_2000.put("y_Lakhanar1", 800);
        layout_2000.put("w_Lakhanar1", 670);
        layout_2000.put("h_Lakhanar1", 90);
        layout_2000.put("size_Lakhanar1", 15);

        layout_2000.put("x_Lakhanar2", 25);
        layout_2000.put("y_Lakhanar2", 840);
        layout_2000.put("w_Lakhanar2", 670);
        layout_2000.put("h_Lakhanar2", 90);
        layout_2000.put("size_Lakhanar2", 15);

        layout_2000.put("x_Lakhanar3", 25);
        layout_2000.put("y_Lakhanar3", 880);
        layout_2000.put("w_Lakhanar3", 670);
        layout_2000.put("h_Lakhanar3", 90);
        layout_2000.put("size_Lakhanar3", 15);

        // Returned for resId 19, the last map in the 44-key group.
        layouts.add(layout_2000);


        //template 21
        HashMap<String, Integer> layout_2100 = new HashMap<>();

        // From here to the end (resId 20 to 29), each map has 69 keys: UttarKriyaTime and Address
        // come back, and three piyar_Lakhanar rows are added. This userBmp block is 440 by 220,
        // wider than tall, and its middle is 150 + 220 = 370.
        layout_2100.put("x_userBmp", 150);
        layout_2100.put("y_userBmp", 120);
        layout_2100.put("w_userBmp", 440);
        layout_2100.put("h_userBmp", 220);

        layout_2100.put("x_formname", 90);
        layout_2100.put("y_formname", 6);
        layout_2100.put("w_formname", 520);
        layout_2100.put("h_formname", 115);
        layout_2100.put("size_formname", 50);

        layout_2100.put("x_mrutakname", 10);
        layout_2100.put("y_mrutakname", 350);
        layout_2100.put("w_mrutakname", 700);
        layout_2100.put("h_mrutakname", 110);
        // size_mrutakname is 50 and size_swargvasdate 20, the same pair used in templates 1 and
        // 11.
        layout_2100.put("size_mrutakname", 50);

        layout_2100.put("x_swargvasdate", 10);
        layout_2100.put("y_swargvasdate", 405);
        layout_2100.put("w_swargvasdate", 700);
        layout_2100.put("h_swargvasdate", 95);
        layout_2100.put("size_swargvasdate", 20);

        layout_2100.put("x_AvasanNameDetail", 10);
        layout_2100.put("y_AvasanNameDetail", 480);
        layout_2100.put("w_AvasanNameDetail", 700);
        layout_2100.put("h_AvasanNameDetail", 160);
        layout_2100.put("size_AvasanNameDetail", 15);

        layout_2100.put("x_QuotesDetail", 10);
        layout_2100.put("y_QuotesDetail", 610);
        layout_2100.put("w_QuotesDetail", 700);
        layout_2100.put("h_QuotesDetail", 110);
        layout_2100.put("size_QuotesDetail", 15);

        // The UttarKriyaTime values are the same as template 1's. It spans 340 to 670 across and
        // 675 to 805 down.
        layout_2100.put("x_UttarKriyaTime", 340);
        layout_2100.put("y_UttarKriyaTime", 675);
        layout_2100.put("w_UttarKriyaTime", 330);
        layout_2100.put("h_UttarKriyaTime", 130);
        layout_2100.put("size_UttarKriyaTime", 15);


        // The Address values also match template 1's, ending at 1000.
        layout_2100.put("x_Address", 100);
        layout_2100.put("y_Address", 890);
        layout_2100.put("w_Address", 520);
        layout_2100.put("h_Address", 110);
        layout_2100.put("size_Address", 15);

        // The Lakhanar rows become a left column, 15 to 365, with size 12 in place of the 15 used
        // in templates 1 to 20. Rows start 60 apart and are 110 high.
        layout_2100.put("x_Lakhanar1", 15);
        layout_2100.put("y_Lakhanar1", 720);
        layout_2100.put("w_Lakhanar1", 350);
        layout_2100.put("h_Lakhanar1", 110);
        layout_2100.put("size_Lakhanar1", 12);

        layout_2100.put("x_Lakhanar2", 15);
        layout_2100.put("y_Lakhanar2", 780);
        layout_2100.put("w_Lakhanar2", 350);
        layout_2100.put("h_Lakhanar2", 110);
        layout_2100.put("size_Lakhanar2", 12);

        layout_2100.put("x_Lakhanar3", 15);
        layout_2100.put("y_Lakhanar3", 840);
        layout_2100.put("w_Lakhanar3", 350);
        layout_2100.put("h_Lakhanar3", 110);
        layout_2100.put("size_Lakhanar3", 12);

        // The piyar_Lakhanar keys are put only in templates 21 to 30. Their column starts at 355,
        // while the left column ends at 365, so the two columns overlap by 10 across. The y values
        // mirror the left rows.
        layout_2100.put("x_piyar_Lakhanar1", 355);
        layout_2100.put("y_piyar_Lakhanar1", 720);
        layout_2100.put("w_piyar_Lakhanar1", 350);
        layout_2100.put("h_piyar_Lakhanar1", 110);
        layout_2100.put("size_piyar_Lakhanar1", 12);

        layout_2100.put("x_piyar_Lakhanar2", 355);
        layout_2100.put("y_piyar_Lakhanar2", 780);
        layout_2100.put("w_piyar_Lakhanar2", 350);
        layout_2100.put("h_piyar_Lakhanar2", 110);
        layout_2100.put("size_piyar_Lakhanar2", 12);

        layout_2100.put("x_piyar_Lakhanar3", 355);
        layout_2100.put("y_piyar_Lakhanar3", 840);
        layout_2100.put("w_piyar_Lakhanar3", 350);
        layout_2100.put("h_piyar_Lakhanar3", 110);
        layout_2100.put("size_piyar_Lakhanar3", 12);

        // Returned for resId 20.
        layouts.add(layout_2100);


        //template 22
        HashMap<String, Integer> layout_2200 = new HashMap<>();

        // The userBmp block is 225 wide and 210 high, so its middle is 362.5.
        layout_2200.put("x_userBmp", 250);
        layout_2200.put("y_userBmp", 120);
        layout_2200.put("w_userBmp", 225);
        layout_2200.put("h_userBmp", 210);

        layout_2200.put("x_formname", 90);
        layout_2200.put("y_formname", 0);
        layout_2200.put("w_formname", 520);
        layout_2200.put("h_formname", 110);
        layout_2200.put("size_formname", 50);

        layout_2200.put("x_mrutakname", 10);
        layout_2200.put("y_mrutakname", 310);
        layout_2200.put("w_mrutakname", 700);
        layout_2200.put("h_mrutakname", 120);
        layout_2200.put("size_mrutakname", 50);

        layout_2200.put("x_swargvasdate", 10);
        layout_2200.put("y_swargvasdate", 370);
        layout_2200.put("w_swargvasdate", 700);
        layout_2200.put("h_swargvasdate", 100);
        layout_2200.put("size_swargvasdate", 20);

        layout_2200.put("x_AvasanNameDetail", 10);
        layout_2200.put("y_AvasanNameDetail", 445);
        layout_2200.put("w_AvasanNameDetail", 700);
        layout_2200.put("h_AvasanNameDetail", 160);
        layout_2200.put("size_AvasanNameDetail", 15);

        // QuotesDetail sits at y 840 to 1005, below Address (783) and below both row columns,
        // instead of between AvasanNameDetail and the rows. Vertical order of these blocks
        // therefore varies by template.
        layout_2200.put("x_QuotesDetail", 20);
        layout_2200.put("y_QuotesDetail", 840);
        layout_2200.put("w_QuotesDetail", 680);
        layout_2200.put("h_QuotesDetail", 165);
        layout_2200.put("size_QuotesDetail", 15);

        // UttarKriyaTime spans 340 to 670 across and 675 to 805 down. It covers part of both row
        // columns, which run from 610 down to 840.
        layout_2200.put("x_UttarKriyaTime", 340);
        layout_2200.put("y_UttarKriyaTime", 675);
        layout_2200.put("w_UttarKriyaTime", 330);
        layout_2200.put("h_UttarKriyaTime", 130);
        layout_2200.put("size_UttarKriyaTime", 15);


        // Address spans 783 to 893, so it overlaps QuotesDetail starting at 840.
        layout_2200.put("x_Address", 100);
        layout_2200.put("y_Address", 783);
        layout_2200.put("w_Address", 520);
        layout_2200.put("h_Address", 110);
        layout_2200.put("size_Address", 15);

        // The rows step by 60 (610, 670, 730), each 110 high.
        layout_2200.put("x_Lakhanar1", 15);
        layout_2200.put("y_Lakhanar1", 610);
        layout_2200.put("w_Lakhanar1", 350);
        layout_2200.put("h_Lakhanar1", 110);
        layout_2200.put("size_Lakhanar1", 12);

        layout_2200.put("x_Lakhanar2", 15);
        layout_2200.put("y_Lakhanar2", 670);
        layout_2200.put("w_Lakhanar2", 350);
        layout_2200.put("h_Lakhanar2", 110);
        layout_2200.put("size_Lakhanar2", 12);

        layout_2200.put("x_Lakhanar3", 15);
        layout_2200.put("y_Lakhanar3", 730);
        layout_2200.put("w_Lakhanar3", 350);
        layout_2200.put("h_Lakhanar3", 110);
        layout_2200.put("size_Lakhanar3", 12);

        layout_2200.put("x_piyar_Lakhanar1", 355);
        layout_2200.put("y_piyar_Lakhanar1", 610);
        layout_2200.put("w_piyar_Lakhanar1", 350);
        layout_2200.put("h_piyar_Lakhanar1", 110);
        layout_2200.put("size_piyar_Lakhanar1", 12);

        layout_2200.put("x_piyar_Lakhanar2", 355);
        layout_2200.put("y_piyar_Lakhanar2", 670);
        layout_2200.put("w_piyar_Lakhanar2", 350);
        layout_2200.put("h_piyar_Lakhanar2", 110);
        layout_2200.put("size_piyar_Lakhanar2", 12);

        layout_2200.put("x_piyar_Lakhanar3", 355);
        layout_2200.put("y_piyar_Lakhanar3", 730);
        layout_2200.put("w_piyar_Lakhanar3", 350);
        layout_2200.put("h_piyar_Lakhanar3", 110);
        layout_2200.put("size_piyar_Lakhanar3", 12);

        // Returned for resId 21.
        layouts.add(layout_2200);


        //template 23
        HashMap<String, Integer> layout_2300 = new HashMap<>();

        layout_2300.put("x_userBmp", 256);
        layout_2300.put("y_userBmp", 106);
        layout_2300.put("w_userBmp", 207);
        layout_2300.put("h_userBmp", 207);

        layout_2300.put("x_formname", 90);
        // In Java, 00 is an octal literal whose value is zero, so this stores 0 just as template
        // 22's plain 0 does.
        layout_2300.put("y_formname", 00);
        layout_2300.put("w_formname", 520);
        // The formname block is only 95 high here. userBmp starts at 106, 11 below formname's end
        // at 95.
        layout_2300.put("h_formname", 95);
        layout_2300.put("size_formname", 50);

        layout_2300.put("x_mrutakname", 10);
        layout_2300.put("y_mrutakname", 310);
        layout_2300.put("w_mrutakname", 700);
        layout_2300.put("h_mrutakname", 120);
        layout_2300.put("size_mrutakname", 50);

        layout_2300.put("x_swargvasdate", 10);
        layout_2300.put("y_swargvasdate", 365);
        layout_2300.put("w_swargvasdate", 700);
        layout_2300.put("h_swargvasdate", 100);
        layout_2300.put("size_swargvasdate", 20);

        layout_2300.put("x_AvasanNameDetail", 10);
        layout_2300.put("y_AvasanNameDetail", 435);
        layout_2300.put("w_AvasanNameDetail", 700);
        layout_2300.put("h_AvasanNameDetail", 160);
        layout_2300.put("size_AvasanNameDetail", 15);

        // QuotesDetail is placed at 790 to 905. The row columns end at 835, and Address starts at
        // 885.
        layout_2300.put("x_QuotesDetail", 10);
        layout_2300.put("y_QuotesDetail", 790);
        layout_2300.put("w_QuotesDetail", 700);
        layout_2300.put("h_QuotesDetail", 115);
        // size_QuotesDetail drops to 13 here and stays 13 through template 30. Templates 1 to 22
        // use 15.
        layout_2300.put("size_QuotesDetail", 13);

        layout_2300.put("x_UttarKriyaTime", 340);
        layout_2300.put("y_UttarKriyaTime", 675);
        layout_2300.put("w_UttarKriyaTime", 330);
        layout_2300.put("h_UttarKriyaTime", 130);
        layout_2300.put("size_UttarKriyaTime", 15);


        layout_2300.put("x_Address", 100);
        layout_2300.put("y_Address", 885);
        layout_2300.put("w_Address", 520);
        layout_2300.put("h_Address", 110);
        layout_2300.put("size_Address", 15);

        // The rows step by 60 (615, 675, 735) and are 100 high.
        layout_2300.put("x_Lakhanar1", 15);
        layout_2300.put("y_Lakhanar1", 615);
        layout_2300.put("w_Lakhanar1", 350);
        layout_2300.put("h_Lakhanar1", 100);
        layout_2300.put("size_Lakhanar1", 12);

        layout_2300.put("x_Lakhanar2", 15);
        layout_2300.put("y_Lakhanar2", 675);
        layout_2300.put("w_Lakhanar2", 350);
        layout_2300.put("h_Lakhanar2", 100);
        layout_2300.put("size_Lakhanar2", 12);

        layout_2300.put("x_Lakhanar3", 15);
        layout_2300.put("y_Lakhanar3", 735);
        layout_2300.put("w_Lakhanar3", 350);
        layout_2300.put("h_Lakhanar3", 100);
        layout_2300.put("size_Lakhanar3", 12);

        layout_2300.put("x_piyar_Lakhanar1", 355);
        layout_2300.put("y_piyar_Lakhanar1", 615);
        layout_2300.put("w_piyar_Lakhanar1", 350);
        layout_2300.put("h_piyar_Lakhanar1", 100);
        layout_2300.put("size_piyar_Lakhanar1", 12);

        layout_2300.put("x_piyar_Lakhanar2", 355);
        layout_2300.put("y_piyar_Lakhanar2", 675);
        layout_2300.put("w_piyar_Lakhanar2", 350);
        layout_2300.put("h_piyar_Lakhanar2", 100);
        layout_2300.put("size_piyar_Lakhanar2", 12);

        layout_2300.put("x_piyar_Lakhanar3", 355);
        layout_2300.put("y_piyar_Lakhanar3", 735);
        layout_2300.put("w_piyar_Lakhanar3", 350);
        layout_2300.put("h_piyar_Lakhanar3", 100);
        layout_2300.put("size_piyar_Lakhanar3", 12);

        // Returned for resId 22.
        layouts.add(layout_2300);


        //template 24
        HashMap<String, Integer> layout_2400 = new HashMap<>();

        // userBmp and formname match template 23's values.
        layout_2400.put("x_userBmp", 256);
        layout_2400.put("y_userBmp", 106);
        layout_2400.put("w_userBmp", 207);
        layout_2400.put("h_userBmp", 207);

        layout_2400.put("x_formname", 90);
        layout_2400.put("y_formname", 00);
        layout_2400.put("w_formname", 520);
        layout_2400.put("h_formname", 95);
        layout_2400.put("size_formname", 50);

        layout_2400.put("x_mrutakname", 10);
        layout_2400.put("y_mrutakname", 325);
        layout_2400.put("w_mrutakname", 700);
        layout_2400.put("h_mrutakname", 120);
        layout_2400.put("size_mrutakname", 50);

        layout_2400.put("x_swargvasdate", 10);
        layout_2400.put("y_swargvasdate", 380);
        layout_2400.put("w_swargvasdate", 700);
        layout_2400.put("h_swargvasdate", 100);
        layout_2400.put("size_swargvasdate", 20);

        layout_2400.put("x_AvasanNameDetail", 10);
        layout_2400.put("y_AvasanNameDetail", 445);
        layout_2400.put("w_AvasanNameDetail", 700);
        layout_2400.put("h_AvasanNameDetail", 160);
        layout_2400.put("size_AvasanNameDetail", 15);

        // QuotesDetail spans 570 to 695, between AvasanNameDetail and Address.
        layout_2400.put("x_QuotesDetail", 10);
        layout_2400.put("y_QuotesDetail", 570);
        layout_2400.put("w_QuotesDetail", 700);
        layout_2400.put("h_QuotesDetail", 125);
        layout_2400.put("size_QuotesDetail", 13);

        layout_2400.put("x_UttarKriyaTime", 340);
        layout_2400.put("y_UttarKriyaTime", 675);
        layout_2400.put("w_UttarKriyaTime", 330);
        layout_2400.put("h_UttarKriyaTime", 130);
        layout_2400.put("size_UttarKriyaTime", 15);


        // Address starts at y 675, the same start as UttarKriyaTime, and spans 100 to 620 across.
        // UttarKriyaTime spans 340 to 670, so the two overlap from 340 to 620.
        layout_2400.put("x_Address", 100);
        layout_2400.put("y_Address", 675);
        layout_2400.put("w_Address", 520);
        layout_2400.put("h_Address", 110);
        layout_2400.put("size_Address", 15);

        // The row text size drops to 10 here and stays 10 through template 30. Rows start at 795,
        // 850 and 905, and the last ends at 1000.
        layout_2400.put("x_Lakhanar1", 15);
        layout_2400.put("y_Lakhanar1", 795);
        layout_2400.put("w_Lakhanar1", 350);
        layout_2400.put("h_Lakhanar1", 95);
        layout_2400.put("size_Lakhanar1", 10);

        layout_2400.put("x_Lakhanar2", 15);
        layout_2400.put("y_Lakhanar2", 850);
        layout_2400.put("w_Lakhanar2", 350);
        layout_2400.put("h_Lakhanar2", 95);
        layout_2400.put("size_Lakhanar2", 10);

        layout_2400.put("x_Lakhanar3", 15);
        layout_2400.put("y_Lakhanar3", 905);
        layout_2400.put("w_Lakhanar3", 350);
        layout_2400.put("h_Lakhanar3", 95);
        layout_2400.put("size_Lakhanar3", 10);

        layout_2400.put("x_piyar_Lakhanar1", 355);
        layout_2400.put("y_piyar_Lakhanar1", 795);
        layout_2400.put("w_piyar_Lakhanar1", 350);
        layout_2400.put("h_piyar_Lakhanar1", 95);
        layout_2400.put("size_piyar_Lakhanar1", 10);

        layout_2400.put("x_piyar_Lakhanar2", 355);
        layout_2400.put("y_piyar_Lakhanar2", 850);
        layout_2400.put("w_piyar_Lakhanar2", 350);
        layout_2400.put("h_piyar_Lakhanar2", 95);
        layout_2400.put("size_piyar_Lakhanar2", 10);

        layout_2400.put("x_piyar_Lakhanar3", 355);
        layout_2400.put("y_piyar_Lakhanar3", 905);
        layout_2400.put("w_piyar_Lakhanar3", 350);
        layout_2400.put("h_piyar_Lakhanar3", 95);
        layout_2400.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 23.
        layouts.add(layout_2400);


        //template 25
        HashMap<String, Integer> layout_2500 = new HashMap<>();

        layout_2500.put("x_userBmp", 256);
        layout_2500.put("y_userBmp", 106);
        layout_2500.put("w_userBmp", 207);
        layout_2500.put("h_userBmp", 207);

        layout_2500.put("x_formname", 90);
        layout_2500.put("y_formname", 00);
        layout_2500.put("w_formname", 520);
        layout_2500.put("h_formname", 95);
        layout_2500.put("size_formname", 50);

        // mrutakname starts at 320, 7 below userBmp's end at 106 + 207 = 313.
        layout_2500.put("x_mrutakname", 10);
        layout_2500.put("y_mrutakname", 320);
        layout_2500.put("w_mrutakname", 700);
        layout_2500.put("h_mrutakname", 120);
        layout_2500.put("size_mrutakname", 50);

        layout_2500.put("x_swargvasdate", 10);
        layout_2500.put("y_swargvasdate", 377);
        layout_2500.put("w_swargvasdate", 700);
        layout_2500.put("h_swargvasdate", 100);
        layout_2500.put("size_swargvasdate", 20);

        layout_2500.put("x_AvasanNameDetail", 10);
        layout_2500.put("y_AvasanNameDetail", 450);
        layout_2500.put("w_AvasanNameDetail", 700);
        layout_2500.put("h_AvasanNameDetail", 165);
        layout_2500.put("size_AvasanNameDetail", 15);

        layout_2500.put("x_QuotesDetail", 10);
        layout_2500.put("y_QuotesDetail", 590);
        layout_2500.put("w_QuotesDetail", 700);
        layout_2500.put("h_QuotesDetail", 130);
        layout_2500.put("size_QuotesDetail", 13);

        layout_2500.put("x_UttarKriyaTime", 340);
        layout_2500.put("y_UttarKriyaTime", 675);
        layout_2500.put("w_UttarKriyaTime", 330);
        layout_2500.put("h_UttarKriyaTime", 130);
        layout_2500.put("size_UttarKriyaTime", 15);


        // Address spans 925 to 1035. That is the lowest end reached by any Address block in the
        // thirty templates.
        layout_2500.put("x_Address", 100);
        layout_2500.put("y_Address", 925);
        layout_2500.put("w_Address", 520);
        layout_2500.put("h_Address", 110);
        layout_2500.put("size_Address", 15);

        // The row starts are 725, 780 and 830, so the gaps are 55 and then 50.
        layout_2500.put("x_Lakhanar1", 15);
        layout_2500.put("y_Lakhanar1", 725);
        layout_2500.put("w_Lakhanar1", 350);
        layout_2500.put("h_Lakhanar1", 95);
        layout_2500.put("size_Lakhanar1", 10);

        layout_2500.put("x_Lakhanar2", 15);
        layout_2500.put("y_Lakhanar2", 780);
        layout_2500.put("w_Lakhanar2", 350);
        layout_2500.put("h_Lakhanar2", 95);
        layout_2500.put("size_Lakhanar2", 10);

        layout_2500.put("x_Lakhanar3", 15);
        layout_2500.put("y_Lakhanar3", 830);
        layout_2500.put("w_Lakhanar3", 350);
        layout_2500.put("h_Lakhanar3", 95);
        layout_2500.put("size_Lakhanar3", 10);

        layout_2500.put("x_piyar_Lakhanar1", 355);
        layout_2500.put("y_piyar_Lakhanar1", 725);
        layout_2500.put("w_piyar_Lakhanar1", 350);
        layout_2500.put("h_piyar_Lakhanar1", 95);
        layout_2500.put("size_piyar_Lakhanar1", 10);

        layout_2500.put("x_piyar_Lakhanar2", 355);
        layout_2500.put("y_piyar_Lakhanar2", 780);
        layout_2500.put("w_piyar_Lakhanar2", 350);
        layout_2500.put("h_piyar_Lakhanar2", 95);
        layout_2500.put("size_piyar_Lakhanar2", 10);

        layout_2500.put("x_piyar_Lakhanar3", 355);
        layout_2500.put("y_piyar_Lakhanar3", 830);
        layout_2500.put("w_piyar_Lakhanar3", 350);
        layout_2500.put("h_piyar_Lakhanar3", 95);
        layout_2500.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 24.
        layouts.add(layout_2500);


        //template 26
        HashMap<String, Integer> layout_2600 = new HashMap<>();

        layout_2600.put("x_userBmp", 256);
        layout_2600.put("y_userBmp", 106);
        layout_2600.put("w_userBmp", 207);
        layout_2600.put("h_userBmp", 207);

        layout_2600.put("x_formname", 90);
        layout_2600.put("y_formname", 00);
        layout_2600.put("w_formname", 520);
        layout_2600.put("h_formname", 95);
        layout_2600.put("size_formname", 50);

        // mrutakname starts at 255, but userBmp reaches 313. Their ranges overlap vertically by
        // 58, and across, userBmp's 256 to 463 falls inside 10 to 710.
        layout_2600.put("x_mrutakname", 10);
        layout_2600.put("y_mrutakname", 255);
        layout_2600.put("w_mrutakname", 700);
        layout_2600.put("h_mrutakname", 120);
        layout_2600.put("size_mrutakname", 50);

        layout_2600.put("x_swargvasdate", 10);
        layout_2600.put("y_swargvasdate", 310);
        layout_2600.put("w_swargvasdate", 700);
        layout_2600.put("h_swargvasdate", 100);
        layout_2600.put("size_swargvasdate", 20);

        // AvasanNameDetail spans 375 to 545, just before the rows start at 560.
        layout_2600.put("x_AvasanNameDetail", 10);
        layout_2600.put("y_AvasanNameDetail", 375);
        layout_2600.put("w_AvasanNameDetail", 700);
        layout_2600.put("h_AvasanNameDetail", 170);
        layout_2600.put("size_AvasanNameDetail", 15);

        // QuotesDetail comes after both row columns here (735 to 860), and Address follows at 870.
        layout_2600.put("x_QuotesDetail", 10);
        layout_2600.put("y_QuotesDetail", 735);
        layout_2600.put("w_QuotesDetail", 700);
        layout_2600.put("h_QuotesDetail", 125);
        layout_2600.put("size_QuotesDetail", 13);

        // UttarKriyaTime starts at 675, which overlaps the third rows (670 to 765) across 340 to
        // 670.
        layout_2600.put("x_UttarKriyaTime", 340);
        layout_2600.put("y_UttarKriyaTime", 675);
        layout_2600.put("w_UttarKriyaTime", 330);
        layout_2600.put("h_UttarKriyaTime", 130);
        layout_2600.put("size_UttarKriyaTime", 15);


        layout_2600.put("x_Address", 100);
        layout_2600.put("y_Address", 870);
        layout_2600.put("w_Address", 520);
        layout_2600.put("h_Address", 120);
        layout_2600.put("size_Address", 15);

        // The rows step by 55 (560, 615, 670).
        layout_2600.put("x_Lakhanar1", 15);
        layout_2600.put("y_Lakhanar1", 560);
        layout_2600.put("w_Lakhanar1", 350);
        layout_2600.put("h_Lakhanar1", 95);
        layout_2600.put("size_Lakhanar1", 10);

        layout_2600.put("x_Lakhanar2", 15);
        layout_2600.put("y_Lakhanar2", 615);
        layout_2600.put("w_Lakhanar2", 350);
        layout_2600.put("h_Lakhanar2", 95);
        layout_2600.put("size_Lakhanar2", 10);

        layout_2600.put("x_Lakhanar3", 15);
        layout_2600.put("y_Lakhanar3", 670);
        layout_2600.put("w_Lakhanar3", 350);
        layout_2600.put("h_Lakhanar3", 95);
        layout_2600.put("size_Lakhanar3", 10);

        layout_2600.put("x_piyar_Lakhanar1", 355);
        layout_2600.put("y_piyar_Lakhanar1", 560);
        layout_2600.put("w_piyar_Lakhanar1", 350);
        layout_2600.put("h_piyar_Lakhanar1", 95);
        layout_2600.put("size_piyar_Lakhanar1", 10);

        layout_2600.put("x_piyar_Lakhanar2", 355);
        layout_2600.put("y_piyar_Lakhanar2", 615);
        layout_2600.put("w_piyar_Lakhanar2", 350);
        layout_2600.put("h_piyar_Lakhanar2", 95);
        layout_2600.put("size_piyar_Lakhanar2", 10);

        layout_2600.put("x_piyar_Lakhanar3", 355);
        layout_2600.put("y_piyar_Lakhanar3", 670);
        layout_2600.put("w_piyar_Lakhanar3", 350);
        layout_2600.put("h_piyar_Lakhanar3", 95);
        layout_2600.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 25.
        layouts.add(layout_2600);


        //template 27
        HashMap<String, Integer> layout_2700 = new HashMap<>();

        // The userBmp block is 140 wide and 200 high, the narrowest in the list. Its middle is 290
        // + 70 = 360.
        layout_2700.put("x_userBmp", 290);
        layout_2700.put("y_userBmp", 128);
        layout_2700.put("w_userBmp", 140);
        layout_2700.put("h_userBmp", 200);

        layout_2700.put("x_formname", 90);
        layout_2700.put("y_formname", 00);
        layout_2700.put("w_formname", 520);
        layout_2700.put("h_formname", 115);
        layout_2700.put("size_formname", 50);

        layout_2700.put("x_mrutakname", 10);
        layout_2700.put("y_mrutakname", 305);
        layout_2700.put("w_mrutakname", 700);
        layout_2700.put("h_mrutakname", 120);
        layout_2700.put("size_mrutakname", 50);

        layout_2700.put("x_swargvasdate", 10);
        layout_2700.put("y_swargvasdate", 360);
        layout_2700.put("w_swargvasdate", 700);
        layout_2700.put("h_swargvasdate", 100);
        layout_2700.put("size_swargvasdate", 20);

        layout_2700.put("x_AvasanNameDetail", 10);
        layout_2700.put("y_AvasanNameDetail", 420);
        layout_2700.put("w_AvasanNameDetail", 700);
        layout_2700.put("h_AvasanNameDetail", 170);
        layout_2700.put("size_AvasanNameDetail", 15);

        layout_2700.put("x_QuotesDetail", 10);
        layout_2700.put("y_QuotesDetail", 565);
        layout_2700.put("w_QuotesDetail", 700);
        layout_2700.put("h_QuotesDetail", 115);
        layout_2700.put("size_QuotesDetail", 13);

        layout_2700.put("x_UttarKriyaTime", 340);
        layout_2700.put("y_UttarKriyaTime", 675);
        layout_2700.put("w_UttarKriyaTime", 330);
        layout_2700.put("h_UttarKriyaTime", 130);
        layout_2700.put("size_UttarKriyaTime", 15);


        // Address is a left block here, 10 to 330 across and 840 to 990 down.
        layout_2700.put("x_Address", 10);
        layout_2700.put("y_Address", 840);
        layout_2700.put("w_Address", 320);
        layout_2700.put("h_Address", 150);
        layout_2700.put("size_Address", 15);

        // The Lakhanar rows move right, 300 to 710, 410 wide and 80 high. They overlap Address
        // across from 300 to 330. The row starts are 850, 885 and 915.
        layout_2700.put("x_Lakhanar1", 300);
        layout_2700.put("y_Lakhanar1", 850);
        layout_2700.put("w_Lakhanar1", 410);
        layout_2700.put("h_Lakhanar1", 80);
        layout_2700.put("size_Lakhanar1", 10);

        layout_2700.put("x_Lakhanar2", 300);
        layout_2700.put("y_Lakhanar2", 885);
        layout_2700.put("w_Lakhanar2", 410);
        layout_2700.put("h_Lakhanar2", 80);
        layout_2700.put("size_Lakhanar2", 10);

        layout_2700.put("x_Lakhanar3", 300);
        layout_2700.put("y_Lakhanar3", 915);
        layout_2700.put("w_Lakhanar3", 410);
        layout_2700.put("h_Lakhanar3", 80);
        layout_2700.put("size_Lakhanar3", 10);

        // Here the piyar_Lakhanar rows span the full width (10 to 710) and come above the Lakhanar
        // rows, at 705, 735 and 765. In templates 21 to 26 they form a right-hand column at the
        // same height.
        layout_2700.put("x_piyar_Lakhanar1", 10);
        layout_2700.put("y_piyar_Lakhanar1", 705);
        layout_2700.put("w_piyar_Lakhanar1", 700);
        layout_2700.put("h_piyar_Lakhanar1", 70);
        layout_2700.put("size_piyar_Lakhanar1", 10);

        layout_2700.put("x_piyar_Lakhanar2", 10);
        layout_2700.put("y_piyar_Lakhanar2", 735);
        layout_2700.put("w_piyar_Lakhanar2", 700);
        layout_2700.put("h_piyar_Lakhanar2", 70);
        layout_2700.put("size_piyar_Lakhanar2", 10);

        layout_2700.put("x_piyar_Lakhanar3", 10);
        layout_2700.put("y_piyar_Lakhanar3", 765);
        layout_2700.put("w_piyar_Lakhanar3", 700);
        layout_2700.put("h_piyar_Lakhanar3", 70);
        layout_2700.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 26.
        layouts.add(layout_2700);


        //template 28
        HashMap<String, Integer> layout_2800 = new HashMap<>();

        // userBmp spans 210 to 430 down, which overlaps mrutakname starting at 415.
        layout_2800.put("x_userBmp", 255);
        layout_2800.put("y_userBmp", 210);
        layout_2800.put("w_userBmp", 220);
        layout_2800.put("h_userBmp", 220);

        layout_2800.put("x_formname", 90);
        layout_2800.put("y_formname", 00);
        layout_2800.put("w_formname", 520);
        layout_2800.put("h_formname", 115);
        layout_2800.put("size_formname", 50);

        layout_2800.put("x_mrutakname", 10);
        layout_2800.put("y_mrutakname", 415);
        layout_2800.put("w_mrutakname", 700);
        layout_2800.put("h_mrutakname", 110);
        layout_2800.put("size_mrutakname", 50);

        layout_2800.put("x_swargvasdate", 10);
        layout_2800.put("y_swargvasdate", 460);
        layout_2800.put("w_swargvasdate", 700);
        layout_2800.put("h_swargvasdate", 95);
        layout_2800.put("size_swargvasdate", 20);

        layout_2800.put("x_AvasanNameDetail", 10);
        layout_2800.put("y_AvasanNameDetail", 525);
        layout_2800.put("w_AvasanNameDetail", 700);
        layout_2800.put("h_AvasanNameDetail", 180);
        layout_2800.put("size_AvasanNameDetail", 15);

        // QuotesDetail is at y 65 to 220, above userBmp at 210 and just under formname's end at
        // 115. This is the only template that puts QuotesDetail near the top.
        layout_2800.put("x_QuotesDetail", 10);
        layout_2800.put("y_QuotesDetail", 65);
        layout_2800.put("w_QuotesDetail", 700);
        layout_2800.put("h_QuotesDetail", 155);
        layout_2800.put("size_QuotesDetail", 13);

        layout_2800.put("x_UttarKriyaTime", 340);
        layout_2800.put("y_UttarKriyaTime", 675);
        layout_2800.put("w_UttarKriyaTime", 330);
        layout_2800.put("h_UttarKriyaTime", 130);
        layout_2800.put("size_UttarKriyaTime", 15);


        // Address spans the full width, 10 to 710, from 900 to 1010.
        layout_2800.put("x_Address", 10);
        layout_2800.put("y_Address", 900);
        layout_2800.put("w_Address", 700);
        layout_2800.put("h_Address", 110);
        layout_2800.put("size_Address", 15);

        // The left column spans 10 to 360. Rows start at 715, 770 and 830, so the gaps are 55 and
        // then 60.
        layout_2800.put("x_Lakhanar1", 10);
        layout_2800.put("y_Lakhanar1", 715);
        layout_2800.put("w_Lakhanar1", 350);
        layout_2800.put("h_Lakhanar1", 95);
        layout_2800.put("size_Lakhanar1", 10);

        layout_2800.put("x_Lakhanar2", 10);
        layout_2800.put("y_Lakhanar2", 770);
        layout_2800.put("w_Lakhanar2", 350);
        layout_2800.put("h_Lakhanar2", 95);
        layout_2800.put("size_Lakhanar2", 10);

        layout_2800.put("x_Lakhanar3", 10);
        layout_2800.put("y_Lakhanar3", 830);
        layout_2800.put("w_Lakhanar3", 350);
        layout_2800.put("h_Lakhanar3", 95);
        layout_2800.put("size_Lakhanar3", 10);

        // The right column starts at 350, 10 before the left column's end at 360, so the two
        // overlap by 10.
        layout_2800.put("x_piyar_Lakhanar1", 350);
        layout_2800.put("y_piyar_Lakhanar1", 715);
        layout_2800.put("w_piyar_Lakhanar1", 350);
        layout_2800.put("h_piyar_Lakhanar1", 95);
        layout_2800.put("size_piyar_Lakhanar1", 10);

        layout_2800.put("x_piyar_Lakhanar2", 350);
        layout_2800.put("y_piyar_Lakhanar2", 770);
        layout_2800.put("w_piyar_Lakhanar2", 350);
        layout_2800.put("h_piyar_Lakhanar2", 95);
        layout_2800.put("size_piyar_Lakhanar2", 10);

        layout_2800.put("x_piyar_Lakhanar3", 350);
        layout_2800.put("y_piyar_Lakhanar3", 830);
        layout_2800.put("w_piyar_Lakhanar3", 350);
        layout_2800.put("h_piyar_Lakhanar3", 95);
        layout_2800.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 27.
        layouts.add(layout_2800);


        //template 29
        HashMap<String, Integer> layout_2900 = new HashMap<>();

        // The userBmp block is 162 wide and 235 high, taller than wide. Its middle is 282 + 81 =
        // 363.
        layout_2900.put("x_userBmp", 282);
        layout_2900.put("y_userBmp", 98);
        layout_2900.put("w_userBmp", 162);
        layout_2900.put("h_userBmp", 235);

        layout_2900.put("x_formname", 90);
        layout_2900.put("y_formname", 00);
        layout_2900.put("w_formname", 520);
        layout_2900.put("h_formname", 115);
        layout_2900.put("size_formname", 50);

        layout_2900.put("x_mrutakname", 10);
        layout_2900.put("y_mrutakname", 305);
        layout_2900.put("w_mrutakname", 700);
        layout_2900.put("h_mrutakname", 125);
        layout_2900.put("size_mrutakname", 50);

        layout_2900.put("x_swargvasdate", 10);
        layout_2900.put("y_swargvasdate", 365);
        layout_2900.put("w_swargvasdate", 700);
        layout_2900.put("h_swargvasdate", 100);
        layout_2900.put("size_swargvasdate", 20);

        layout_2900.put("x_AvasanNameDetail", 10);
        layout_2900.put("y_AvasanNameDetail", 435);
        layout_2900.put("w_AvasanNameDetail", 700);
        layout_2900.put("h_AvasanNameDetail", 180);
        layout_2900.put("size_AvasanNameDetail", 15);

        // QuotesDetail is placed at 772 to 897, below both row columns, which end at 820.
        layout_2900.put("x_QuotesDetail", 10);
        layout_2900.put("y_QuotesDetail", 772);
        layout_2900.put("w_QuotesDetail", 700);
        layout_2900.put("h_QuotesDetail", 125);
        layout_2900.put("size_QuotesDetail", 13);

        // UttarKriyaTime starts at 475 here, not 675 as in templates 21 to 28. It falls inside
        // AvasanNameDetail's 435 to 615 range, across 340 to 670.
        layout_2900.put("x_UttarKriyaTime", 340);
        layout_2900.put("y_UttarKriyaTime", 475);
        layout_2900.put("w_UttarKriyaTime", 330);
        layout_2900.put("h_UttarKriyaTime", 130);
        layout_2900.put("size_UttarKriyaTime", 15);


        layout_2900.put("x_Address", 10);
        layout_2900.put("y_Address", 900);
        layout_2900.put("w_Address", 700);
        layout_2900.put("h_Address", 110);
        layout_2900.put("size_Address", 15);

        // The row starts are 620, 675 and 725, so the gaps are 55 and then 50.
        layout_2900.put("x_Lakhanar1", 10);
        layout_2900.put("y_Lakhanar1", 620);
        layout_2900.put("w_Lakhanar1", 350);
        layout_2900.put("h_Lakhanar1", 95);
        layout_2900.put("size_Lakhanar1", 10);

        layout_2900.put("x_Lakhanar2", 10);
        layout_2900.put("y_Lakhanar2", 675);
        layout_2900.put("w_Lakhanar2", 350);
        layout_2900.put("h_Lakhanar2", 95);
        layout_2900.put("size_Lakhanar2", 10);

        layout_2900.put("x_Lakhanar3", 10);
        layout_2900.put("y_Lakhanar3", 725);
        layout_2900.put("w_Lakhanar3", 350);
        layout_2900.put("h_Lakhanar3", 95);
        layout_2900.put("size_Lakhanar3", 10);

        layout_2900.put("x_piyar_Lakhanar1", 350);
        layout_2900.put("y_piyar_Lakhanar1", 620);
        layout_2900.put("w_piyar_Lakhanar1", 350);
        layout_2900.put("h_piyar_Lakhanar1", 95);
        layout_2900.put("size_piyar_Lakhanar1", 10);

        layout_2900.put("x_piyar_Lakhanar2", 350);
        layout_2900.put("y_piyar_Lakhanar2", 675);
        layout_2900.put("w_piyar_Lakhanar2", 350);
        layout_2900.put("h_piyar_Lakhanar2", 95);
        layout_2900.put("size_piyar_Lakhanar2", 10);

        layout_2900.put("x_piyar_Lakhanar3", 350);
        layout_2900.put("y_piyar_Lakhanar3", 725);
        layout_2900.put("w_piyar_Lakhanar3", 350);
        layout_2900.put("h_piyar_Lakhanar3", 95);
        layout_2900.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 28.
        layouts.add(layout_2900);


        //template 30
        HashMap<String, Integer> layout_3000 = new HashMap<>();

        // The userBmp block is 182 by 228, with its middle at 272 + 91 = 363. It spans 85 to 313
        // down, and formname ends at 100.
        layout_3000.put("x_userBmp", 272);
        layout_3000.put("y_userBmp", 85);
        layout_3000.put("w_userBmp", 182);
        layout_3000.put("h_userBmp", 228);

        layout_3000.put("x_formname", 90);
        layout_3000.put("y_formname", 00);
        layout_3000.put("w_formname", 520);
        layout_3000.put("h_formname", 100);
        layout_3000.put("size_formname", 50);

        layout_3000.put("x_mrutakname", 10);
        layout_3000.put("y_mrutakname", 300);
        layout_3000.put("w_mrutakname", 700);
        layout_3000.put("h_mrutakname", 120);
        layout_3000.put("size_mrutakname", 50);

        layout_3000.put("x_swargvasdate", 10);
        layout_3000.put("y_swargvasdate", 355);
        layout_3000.put("w_swargvasdate", 700);
        layout_3000.put("h_swargvasdate", 100);
        layout_3000.put("size_swargvasdate", 20);

        layout_3000.put("x_AvasanNameDetail", 10);
        layout_3000.put("y_AvasanNameDetail", 415);
        layout_3000.put("w_AvasanNameDetail", 700);
        layout_3000.put("h_AvasanNameDetail", 175);
        layout_3000.put("size_AvasanNameDetail", 15);

        // QuotesDetail spans 560 to 740 and is 180 high, the tallest QuotesDetail block in
        // templates 21 to 30.
        layout_3000.put("x_QuotesDetail", 10);
        layout_3000.put("y_QuotesDetail", 560);
        layout_3000.put("w_QuotesDetail", 700);
        layout_3000.put("h_QuotesDetail", 180);
        layout_3000.put("size_QuotesDetail", 13);

        // The same UttarKriyaTime values as template 29, so it sits inside AvasanNameDetail's 415
        // to 590 span.
        layout_3000.put("x_UttarKriyaTime", 340);
        layout_3000.put("y_UttarKriyaTime", 475);
        layout_3000.put("w_UttarKriyaTime", 330);
        layout_3000.put("h_UttarKriyaTime", 130);
        layout_3000.put("size_UttarKriyaTime", 15);


        layout_3000.put("x_Address", 10);
        layout_3000.put("y_Address", 900);
        layout_3000.put("w_Address", 700);
        layout_3000.put("h_Address", 110);
        layout_3000.put("size_Address", 15);

        // The row starts are 740, 795 and 845. The third row ends at 940, inside Address's 900 to
        // 1010.
        layout_3000.put("x_Lakhanar1", 10);
        layout_3000.put("y_Lakhanar1", 740);
        layout_3000.put("w_Lakhanar1", 350);
        layout_3000.put("h_Lakhanar1", 95);
        layout_3000.put("size_Lakhanar1", 10);

        layout_3000.put("x_Lakhanar2", 10);
        layout_3000.put("y_Lakhanar2", 795);
        layout_3000.put("w_Lakhanar2", 350);
        layout_3000.put("h_Lakhanar2", 95);
        layout_3000.put("size_Lakhanar2", 10);

        layout_3000.put("x_Lakhanar3", 10);
        layout_3000.put("y_Lakhanar3", 845);
        layout_3000.put("w_Lakhanar3", 350);
        layout_3000.put("h_Lakhanar3", 95);
        layout_3000.put("size_Lakhanar3", 10);

        layout_3000.put("x_piyar_Lakhanar1", 350);
        layout_3000.put("y_piyar_Lakhanar1", 740);
        layout_3000.put("w_piyar_Lakhanar1", 350);
        layout_3000.put("h_piyar_Lakhanar1", 95);
        layout_3000.put("size_piyar_Lakhanar1", 10);

        layout_3000.put("x_piyar_Lakhanar2", 350);
        layout_3000.put("y_piyar_Lakhanar2", 795);
        layout_3000.put("w_piyar_Lakhanar2", 350);
        layout_3000.put("h_piyar_Lakhanar2", 95);
        layout_3000.put("size_piyar_Lakhanar2", 10);

        layout_3000.put("x_piyar_Lakhanar3", 350);
        layout_3000.put("y_piyar_Lakhanar3", 845);
        layout_3000.put("w_piyar_Lakhanar3", 350);
        layout_3000.put("h_piyar_Lakhanar3", 95);
        layout_3000.put("size_piyar_Lakhanar3", 10);

        // Returned for resId 29. This is the last add, so valid indexes run from 0 to 29.
        layouts.add(layout_3000);


        // ArrayList.get throws IndexOutOfBoundsException for a negative resId or one of 30 or
        // more. The result is the map built during this same call, and it stays reachable through
        // the static list until the next call replaces that list.
        return layouts.get(resId);

    }
}

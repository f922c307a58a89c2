/*
 * Supplies one of thirty fixed maps from string keys to Integer values, picked by its position in
 * a list. Each call to getLayout builds every map again from literal numbers, appends them in
 * order to the shared static list, and only then returns the entry at the requested index. Index 0
 * is the first map built and index 29 is the last. Every key joins a prefix x_, y_, w_, h_ or
 * size_ to an element name, and userBmp takes only the first four prefixes. The set of element
 * names differs between indices 0–9, 10–19 and 20–29, so which keys exist depends on the index.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no instance fields. Its only members are the static list and the static getLayout method, so
 * callers need no instance.
 */
public class CardLayouts {

    /**
     * Assigned only inside getLayout. It is null until the first call, and after that it holds the
     * thirty-map list from the most recent call. It is package-private, so other classes in
     * app.layout can read it, but each getLayout call replaces the whole list instead of updating
     * it.
     */
    static ArrayList<HashMap<String, Integer>> layouts;

    // Builds every card template's position, size and text-size entries and returns the one at the given index.
    public static HashMap<String, Integer> getLayout(int index){

        // A fresh list is needed here. The field starts as null, so the first add would fail
        // without this assignment, and reusing an old list would grow it by thirty maps per call.
        // Maps handed out by earlier calls stay in the old list untouched.
        layouts = new ArrayList<>();

        // Index 0, since the variable names follow the add order: layout is element 0 and layoutN
        // is element N. It holds 54 keys: userBmp's four, plus five each for formname, mrutakname,
        // swargvasdate, AvasanNameDetail, QuotesDetail, UttarKriyaTime, Address and Lakhanar1 to
        // Lakhanar3 (4 + 10 × 5 = 54).
        HashMap<String, Integer> layout = new HashMap<String, Integer>();
        // No map built here has a size_userBmp key, so HashMap.get returns null for it. In this
        // map x 260 plus half of w 200 puts the horizontal centre at 360, the same centre index 1
        // reaches with 265 + 190 / 2.
        layout.put("x_userBmp", 260);
        layout.put("y_userBmp", 108);
        layout.put("w_userBmp", 200);
        layout.put("h_userBmp", 200);

        // size_formname is 50 in all thirty maps, while the box itself varies from map to map.
        // Here it spans x 90 to 90 + 520 = 610.
        layout.put("x_formname", 90);
        layout.put("y_formname", 6);
        layout.put("w_formname", 520);
        layout.put("h_formname", 115);
        layout.put("size_formname", 50);

        // size_mrutakname is 50 and size_swargvasdate is 20 only in indices 0, 10 and 20. Every
        // other map uses 20 and 15.
        layout.put("x_mrutakname", 45);
        layout.put("y_mrutakname",327);
        layout.put("w_mrutakname", 640);
        layout.put("h_mrutakname", 105);
        layout.put("size_mrutakname", 50);

        // swargvasdate starts at y 380, which is 53 below mrutakname's top at 327 and still inside
        // mrutakname's 105 height.
        layout.put("x_swargvasdate",40);
        layout.put("y_swargvasdate", 380);
        layout.put("w_swargvasdate", 640);
        layout.put("h_swargvasdate",95);
        layout.put("size_swargvasdate", 20);

        // AvasanNameDetail covers y 440 to 600, and QuotesDetail below starts at 542, so their
        // vertical spans share 58 units here.
        layout.put("x_AvasanNameDetail", 10);
        layout.put("y_AvasanNameDetail", 440);
        layout.put("w_AvasanNameDetail", 700);
        layout.put("h_AvasanNameDetail", 160);
        layout.put("size_AvasanNameDetail", 15);

        layout.put("x_QuotesDetail", 10);
        layout.put("y_QuotesDetail", 542);
        layout.put("w_QuotesDetail", 700);
        layout.put("h_QuotesDetail", 165);
        layout.put("size_QuotesDetail", 15);

        // UttarKriyaTime sits on the right here, spanning x 340 to 670 and y 675 to 805. Indices
        // 20, 21, 23, 24, 26, 27, 28 and 29 repeat the UttarKriyaTime values of the index ten
        // below them; index 25 is the one exception.
        layout.put("x_UttarKriyaTime", 340);
        layout.put("y_UttarKriyaTime", 675);
        layout.put("w_UttarKriyaTime", 330);
        layout.put("h_UttarKriyaTime", 130);
        layout.put("size_UttarKriyaTime", 15);

        // Address is put before the Lakhanar rows but lies below them (y 885 against 715–805).
        // Insertion order has no effect on a HashMap, whose iteration order is unspecified, so
        // callers must read entries by key.
        layout.put("x_Address", 100);
        layout.put("y_Address", 885);
        layout.put("w_Address", 520);
        layout.put("h_Address", 110);
        layout.put("size_Address", 15);

        // The three Lakhanar entries share x 25, w 670 and h 90 and start 45 apart (715, 760,
        // 805). Each box's height therefore reaches past the next row's start, and changing the
        // pitch alone changes how far they reach into each other.
        layout.put("x_Lakhanar1", 25);
        layout.put("y_Lakhanar1", 715);
        layout.put("w_Lakhanar1", 670);
        layout.put("h_Lakhanar1", 90);
        layout.put("size_Lakhanar1", 15);

        layout.put("x_Lakhanar2", 25);
        layout.put("y_Lakhanar2", 760);
        layout.put("w_Lakhanar2", 670);
        layout.put("h_Lakhanar2", 90);
        layout.put("size_Lakhanar2", 15);

        layout.put("x_Lakhanar3", 25);
        layout.put("y_Lakhanar3", 805);
        layout.put("w_Lakhanar3", 670);
        layout.put("h_Lakhanar3", 90);
        layout.put("size_Lakhanar3", 15);

        // The add order is what ties each map to its index. Inserting a new map anywhere but the
        // end renumbers every later index that callers pass in.
        layouts.add(layout);


        // Index 1 has the same 54 keys as index 0. Its formname box has y −15, so the box's top
        // lies above zero; −15 recurs at indices 11, 21, 24 and 25, −20 at 22 and 23, and −5 at 3,
        // 13 and 29.
        HashMap<String, Integer> layout1 = new HashMap<String, Integer>();
        layout1.put("x_userBmp", 265);
        layout1.put("y_userBmp", 95);
        layout1.put("w_userBmp", 190);
        layout1.put("h_userBmp", 190);

        layout1.put("x_formname", 140);
        layout1.put("y_formname", -15);
        layout1.put("w_formname", 440);
        layout1.put("h_formname", 117);
        layout1.put("size_formname", 50);

        // Compared with index 0, mrutakname keeps x 45 and w 640 but drops from size 50 to 20 and
        // moves up to y 300.
        layout1.put("x_mrutakname", 45);
        layout1.put("y_mrutakname",300);
        layout1.put("w_mrutakname",640);
        layout1.put("h_mrutakname", 110);
        layout1.put("size_mrutakname", 20);

        layout1.put("x_swargvasdate",45);
        layout1.put("y_swargvasdate", 355);
        layout1.put("w_swargvasdate", 640);
        layout1.put("h_swargvasdate",100);
        layout1.put("size_swargvasdate", 15);

        layout1.put("x_AvasanNameDetail", 35);
        layout1.put("y_AvasanNameDetail", 400);
        layout1.put("w_AvasanNameDetail", 650);
        layout1.put("h_AvasanNameDetail", 170);
        layout1.put("size_AvasanNameDetail", 15);

        layout1.put("x_QuotesDetail", 45);
        layout1.put("y_QuotesDetail", 500);
        layout1.put("w_QuotesDetail", 635);
        layout1.put("h_QuotesDetail", 170);
        layout1.put("size_QuotesDetail", 15);

        // UttarKriyaTime takes the right side from x 370 to 690, between y 640 and 770.
        layout1.put("x_UttarKriyaTime", 370);
        layout1.put("y_UttarKriyaTime", 640);
        layout1.put("w_UttarKriyaTime", 320);
        layout1.put("h_UttarKriyaTime", 130);
        layout1.put("size_UttarKriyaTime", 15);

        // Address runs nearly full width (x 25 to 695) from y 800 to 920.
        layout1.put("x_Address", 25);
        layout1.put("y_Address", 800);
        layout1.put("w_Address", 670);
        layout1.put("h_Address", 120);
        layout1.put("size_Address", 15);

        // These rows use a 35 pitch (675, 710, 745) with h 82, tighter than index 0's 45 pitch
        // with h 90.
        layout1.put("x_Lakhanar1", 25);
        layout1.put("y_Lakhanar1", 675);
        layout1.put("w_Lakhanar1", 670);
        layout1.put("h_Lakhanar1", 82);
        layout1.put("size_Lakhanar1", 15);

        layout1.put("x_Lakhanar2", 25);
        layout1.put("y_Lakhanar2", 710);
        layout1.put("w_Lakhanar2", 670);
        layout1.put("h_Lakhanar2", 82);
        layout1.put("size_Lakhanar2", 15);

        layout1.put("x_Lakhanar3", 25);
        layout1.put("y_Lakhanar3", 745);
        layout1.put("w_Lakhanar3", 670);
        layout1.put("h_Lakhanar3", 82);
        layout1.put("size_Lakhanar3", 15);

        layouts.add(layout1);


        // Index 2. UttarKriyaTime is a full-width band here (x 15, w 700, h 90) at y 625 instead
        // of a right-hand box. The same wide form appears at indices 5 and 9 in this group and at
        // 22 and 29 later.
        HashMap<String, Integer> layout2 = new HashMap<String, Integer>();
        layout2.put("x_userBmp", 257);
        layout2.put("y_userBmp", 144);
        // userBmp is 210 × 210; its centre falls at 257 + 105 = 362.
        layout2.put("w_userBmp", 210);
        layout2.put("h_userBmp", 210);

        layout2.put("x_formname", 110);
        layout2.put("y_formname", 20);
        layout2.put("w_formname", 510);
        layout2.put("h_formname", 120);
        layout2.put("size_formname", 50);

        layout2.put("x_mrutakname", 35);
        layout2.put("y_mrutakname",363);
        layout2.put("w_mrutakname",660);
        layout2.put("h_mrutakname", 110);
        layout2.put("size_mrutakname", 20);

        layout2.put("x_swargvasdate", 35);
        layout2.put("y_swargvasdate", 420);
        layout2.put("w_swargvasdate", 660);
        layout2.put("h_swargvasdate", 100);
        layout2.put("size_swargvasdate", 15);

        layout2.put("x_AvasanNameDetail", 25);
        layout2.put("y_AvasanNameDetail", 478);
        layout2.put("w_AvasanNameDetail", 670);
        layout2.put("h_AvasanNameDetail", 148);
        layout2.put("size_AvasanNameDetail", 15);

        layout2.put("x_QuotesDetail", 25);
        layout2.put("y_QuotesDetail", 585);
        layout2.put("w_QuotesDetail", 670);
        layout2.put("h_QuotesDetail", 150);
        layout2.put("size_QuotesDetail", 15);

        layout2.put("x_UttarKriyaTime", 15);
        layout2.put("y_UttarKriyaTime", 625);
        layout2.put("w_UttarKriyaTime", 700);
        layout2.put("h_UttarKriyaTime", 90);
        layout2.put("size_UttarKriyaTime", 15);

        // Address ends at 890 + 100 = 990.
        layout2.put("x_Address", 25);
        layout2.put("y_Address", 890);
        layout2.put("w_Address", 670);
        layout2.put("h_Address", 100);
        layout2.put("size_Address", 15);

        // The rows are 40 apart (730, 770, 810) with h 90.
        layout2.put("x_Lakhanar1", 25);
        layout2.put("y_Lakhanar1", 730);
        layout2.put("w_Lakhanar1", 670);
        layout2.put("h_Lakhanar1", 90);
        layout2.put("size_Lakhanar1", 15);

        layout2.put("x_Lakhanar2", 25);
        layout2.put("y_Lakhanar2", 770);
        layout2.put("w_Lakhanar2", 670);
        layout2.put("h_Lakhanar2", 90);
        layout2.put("size_Lakhanar2", 15);

        layout2.put("x_Lakhanar3", 25);
        layout2.put("y_Lakhanar3", 810);
        layout2.put("w_Lakhanar3", 670);
        layout2.put("h_Lakhanar3", 90);
        layout2.put("size_Lakhanar3", 15);

        layouts.add(layout2);

        // Index 3. Its values from userBmp through QuotesDetail reappear unchanged at index 13,
        // for example y_mrutakname 385 and QuotesDetail at y 610 with h 175. Index 13 drops
        // UttarKriyaTime and Address and starts the Lakhanar rows at 780 instead of 765.
        HashMap<String, Integer> layout3 = new HashMap<String, Integer>();
        layout3.put("x_userBmp", 250);
        layout3.put("y_userBmp", 135);
        layout3.put("w_userBmp", 220);
        layout3.put("h_userBmp", 220);

        layout3.put("x_formname", 100);
        layout3.put("y_formname", -5);
        layout3.put("w_formname", 510);
        layout3.put("h_formname", 120);
        layout3.put("size_formname", 50);

        layout3.put("x_mrutakname", 10);
        layout3.put("y_mrutakname",385);
        layout3.put("w_mrutakname",700);
        layout3.put("h_mrutakname", 110);
        layout3.put("size_mrutakname", 20);

        layout3.put("x_swargvasdate", 10);
        layout3.put("y_swargvasdate", 445);
        layout3.put("w_swargvasdate", 700);
        layout3.put("h_swargvasdate", 95);
        layout3.put("size_swargvasdate", 15);

        layout3.put("x_AvasanNameDetail", 18);
        layout3.put("y_AvasanNameDetail", 490);
        layout3.put("w_AvasanNameDetail", 690);
        layout3.put("h_AvasanNameDetail", 160);
        layout3.put("size_AvasanNameDetail", 15);

        layout3.put("x_QuotesDetail", 10);
        layout3.put("y_QuotesDetail", 610);
        layout3.put("w_QuotesDetail", 700);
        layout3.put("h_QuotesDetail", 175);
        layout3.put("size_QuotesDetail", 15);

        // UttarKriyaTime's right edge is 350 + 400 = 750, and the box spans y 695 to 845.
        layout3.put("x_UttarKriyaTime", 350);
        layout3.put("y_UttarKriyaTime", 695);
        layout3.put("w_UttarKriyaTime", 400);
        layout3.put("h_UttarKriyaTime", 150);
        layout3.put("size_UttarKriyaTime", 15);

        // Address is centred near x 365 (165 + 400 / 2), narrower than the 670-wide Address boxes
        // in most of this group.
        layout3.put("x_Address", 165);
        layout3.put("y_Address", 880);
        layout3.put("w_Address", 400);
        layout3.put("h_Address", 120);
        layout3.put("size_Address", 15);

        // The rows sit 30 apart (765, 795, 825) with h 80.
        layout3.put("x_Lakhanar1", 25);
        layout3.put("y_Lakhanar1", 765);
        layout3.put("w_Lakhanar1", 670);
        layout3.put("h_Lakhanar1", 80);
        layout3.put("size_Lakhanar1", 15);

        layout3.put("x_Lakhanar2", 25);
        layout3.put("y_Lakhanar2", 795);
        layout3.put("w_Lakhanar2", 670);
        layout3.put("h_Lakhanar2", 80);
        layout3.put("size_Lakhanar2", 15);

        layout3.put("x_Lakhanar3", 25);
        layout3.put("y_Lakhanar3", 825);
        layout3.put("w_Lakhanar3", 670);
        layout3.put("h_Lakhanar3", 80);
        layout3.put("size_Lakhanar3", 15);

        layouts.add(layout3);


        // Index 4. AvasanNameDetail and QuotesDetail use x 5 and w 710, reaching x 715, the
        // furthest right of any box in the first group. Index 14 reuses its formname, mrutakname
        // and swargvasdate values.
        HashMap<String, Integer> layout4 = new HashMap<String, Integer>();
        layout4.put("x_userBmp", 250);
        layout4.put("y_userBmp", 117);
        layout4.put("w_userBmp", 220);
        layout4.put("h_userBmp", 220);

        layout4.put("x_formname", 110);
        layout4.put("y_formname", 5);
        layout4.put("w_formname", 510);
        layout4.put("h_formname", 120);
        layout4.put("size_formname", 50);

        layout4.put("x_mrutakname", 25);
        layout4.put("y_mrutakname",330);
        layout4.put("w_mrutakname",680);
        layout4.put("h_mrutakname", 110);
        layout4.put("size_mrutakname", 20);

        layout4.put("x_swargvasdate", 25);
        layout4.put("y_swargvasdate", 395);
        layout4.put("w_swargvasdate", 680);
        layout4.put("h_swargvasdate", 100);
        layout4.put("size_swargvasdate", 15);

        layout4.put("x_AvasanNameDetail", 5);
        layout4.put("y_AvasanNameDetail", 455);
        layout4.put("w_AvasanNameDetail", 710);
        layout4.put("h_AvasanNameDetail", 160);
        layout4.put("size_AvasanNameDetail", 15);

        layout4.put("x_QuotesDetail", 5);
        layout4.put("y_QuotesDetail", 565);
        layout4.put("w_QuotesDetail", 710);
        layout4.put("h_QuotesDetail", 155);
        layout4.put("size_QuotesDetail", 15);

        // UttarKriyaTime spans x 350 to 700 and y 640 to 790.
        layout4.put("x_UttarKriyaTime", 350);
        layout4.put("y_UttarKriyaTime", 640);
        layout4.put("w_UttarKriyaTime", 350);
        layout4.put("h_UttarKriyaTime", 150);
        layout4.put("size_UttarKriyaTime", 15);

        // Address runs from x 30 to 690 starting at y 890.
        layout4.put("x_Address", 30);
        layout4.put("y_Address", 890);
        layout4.put("w_Address", 660);
        layout4.put("h_Address", 110);
        layout4.put("size_Address", 15);

        // The rows are 40 apart: 740, 780, 820.
        layout4.put("x_Lakhanar1", 25);
        layout4.put("y_Lakhanar1", 740);
        layout4.put("w_Lakhanar1", 670);
        layout4.put("h_Lakhanar1", 90);
        layout4.put("size_Lakhanar1", 15);

        layout4.put("x_Lakhanar2", 25);
        layout4.put("y_Lakhanar2", 780);
        layout4.put("w_Lakhanar2", 670);
        layout4.put("h_Lakhanar2", 90);
        layout4.put("size_Lakhanar2", 15);

        layout4.put("x_Lakhanar3", 25);
        layout4.put("y_Lakhanar3", 820);
        layout4.put("w_Lakhanar3", 670);
        layout4.put("h_Lakhanar3", 90);
        layout4.put("size_Lakhanar3", 15);

        layouts.add(layout4);


        // Index 5. Most text boxes use x 10 and w 700 (right edge 710), including the full-width
        // UttarKriyaTime at y 615 and Address at y 865.
        HashMap<String, Integer> layout5 = new HashMap<String, Integer>();
        layout5.put("x_userBmp", 255);
        layout5.put("y_userBmp", 122);
        layout5.put("w_userBmp", 220);
        layout5.put("h_userBmp", 220);

        layout5.put("x_formname", 100);
        layout5.put("y_formname", 5);
        layout5.put("w_formname", 510);
        layout5.put("h_formname", 120);
        layout5.put("size_formname", 50);

        layout5.put("x_mrutakname", 10);
        layout5.put("y_mrutakname",330);
        layout5.put("w_mrutakname",700);
        layout5.put("h_mrutakname", 115);
        layout5.put("size_mrutakname", 20);

        layout5.put("x_swargvasdate", 10);
        layout5.put("y_swargvasdate", 390);
        layout5.put("w_swargvasdate", 700);
        layout5.put("h_swargvasdate", 100);
        layout5.put("size_swargvasdate", 15);

        layout5.put("x_AvasanNameDetail", 10);
        layout5.put("y_AvasanNameDetail", 470);
        layout5.put("w_AvasanNameDetail", 700);
        layout5.put("h_AvasanNameDetail", 150);
        layout5.put("size_AvasanNameDetail", 15);

        layout5.put("x_QuotesDetail", 10);
        layout5.put("y_QuotesDetail", 560);
        layout5.put("w_QuotesDetail", 700);
        layout5.put("h_QuotesDetail", 160);
        layout5.put("size_QuotesDetail", 15);

        // UttarKriyaTime here is the full-width kind, spanning y 615 to 705.
        layout5.put("x_UttarKriyaTime", 10);
        layout5.put("y_UttarKriyaTime", 615);
        layout5.put("w_UttarKriyaTime", 700);
        layout5.put("h_UttarKriyaTime", 90);
        layout5.put("size_UttarKriyaTime", 15);

        layout5.put("x_Address", 10);
        layout5.put("y_Address", 865);
        layout5.put("w_Address", 700);
        layout5.put("h_Address", 120);
        layout5.put("size_Address", 15);

        // The row starts are not evenly spaced: 745 to 780 is 35 and 780 to 810 is 30. All three
        // use h 83.
        layout5.put("x_Lakhanar1", 25);
        layout5.put("y_Lakhanar1", 745);
        layout5.put("w_Lakhanar1", 670);
        layout5.put("h_Lakhanar1", 83);
        layout5.put("size_Lakhanar1", 15);

        layout5.put("x_Lakhanar2", 25);
        layout5.put("y_Lakhanar2", 780);
        layout5.put("w_Lakhanar2", 670);
        layout5.put("h_Lakhanar2", 83);
        layout5.put("size_Lakhanar2", 15);

        layout5.put("x_Lakhanar3", 25);
        layout5.put("y_Lakhanar3", 810);
        layout5.put("w_Lakhanar3", 670);
        layout5.put("h_Lakhanar3", 83);
        layout5.put("size_Lakhanar3", 15);

        layouts.add(layout5);


        // Index 6 is the only map in indices 0–19 whose userBmp is not square: w 217 and h 194.
        // Index 16 repeats its header text boxes but uses a 220 × 220 userBmp.
        HashMap<String, Integer> layout6 = new HashMap<String, Integer>();
        layout6.put("x_userBmp", 252);
        layout6.put("y_userBmp", 120);
        layout6.put("w_userBmp", 217);
        layout6.put("h_userBmp", 194);

        layout6.put("x_formname", 105);
        layout6.put("y_formname", 10);
        layout6.put("w_formname", 510);
        layout6.put("h_formname", 120);
        layout6.put("size_formname", 50);

        layout6.put("x_mrutakname", 10);
        layout6.put("y_mrutakname",300);
        layout6.put("w_mrutakname",700);
        layout6.put("h_mrutakname", 115);
        layout6.put("size_mrutakname", 20);

        layout6.put("x_swargvasdate", 10);
        layout6.put("y_swargvasdate", 365);
        layout6.put("w_swargvasdate", 700);
        layout6.put("h_swargvasdate", 100);
        layout6.put("size_swargvasdate", 15);

        layout6.put("x_AvasanNameDetail", 15);
        layout6.put("y_AvasanNameDetail", 425);
        layout6.put("w_AvasanNameDetail", 690);
        layout6.put("h_AvasanNameDetail", 170);
        layout6.put("size_AvasanNameDetail", 15);

        layout6.put("x_QuotesDetail", 15);
        layout6.put("y_QuotesDetail", 560);
        layout6.put("w_QuotesDetail", 690);
        layout6.put("h_QuotesDetail", 170);
        layout6.put("size_QuotesDetail", 15);

        // UttarKriyaTime spans x 355 to 695 and y 660 to 785. Index 26 uses the same four values.
        layout6.put("x_UttarKriyaTime", 355);
        layout6.put("y_UttarKriyaTime", 660);
        layout6.put("w_UttarKriyaTime", 340);
        layout6.put("h_UttarKriyaTime", 125);
        layout6.put("size_UttarKriyaTime", 15);

        layout6.put("x_Address", 15);
        layout6.put("y_Address", 890);
        layout6.put("w_Address", 690);
        layout6.put("h_Address", 100);
        layout6.put("size_Address", 15);

        // The gaps grow from 45 to 50 (715, 760, 810), with h 95.
        layout6.put("x_Lakhanar1", 25);
        layout6.put("y_Lakhanar1", 715);
        layout6.put("w_Lakhanar1", 670);
        layout6.put("h_Lakhanar1", 95);
        layout6.put("size_Lakhanar1", 15);

        layout6.put("x_Lakhanar2", 25);
        layout6.put("y_Lakhanar2", 760);
        layout6.put("w_Lakhanar2", 670);
        layout6.put("h_Lakhanar2", 95);
        layout6.put("size_Lakhanar2", 15);

        layout6.put("x_Lakhanar3", 25);
        layout6.put("y_Lakhanar3", 810);
        layout6.put("w_Lakhanar3", 670);
        layout6.put("h_Lakhanar3", 95);
        layout6.put("size_Lakhanar3", 15);

        layouts.add(layout6);


        // Index 7. Its userBmp is smaller (180 × 180) and lower (y 190) than in indices 0–6, and
        // formname starts at y 43. Index 17 keeps these header values but has x_userBmp 270
        // instead of 271.
        HashMap<String, Integer> layout7 = new HashMap<String, Integer>();
        layout7.put("x_userBmp", 271);
        layout7.put("y_userBmp", 190);
        layout7.put("w_userBmp", 180);
        layout7.put("h_userBmp", 180);

        layout7.put("x_formname", 105);
        layout7.put("y_formname", 43);
        layout7.put("w_formname", 510);
        layout7.put("h_formname", 120);
        layout7.put("size_formname", 50);

        layout7.put("x_mrutakname", 10);
        layout7.put("y_mrutakname",365);
        layout7.put("w_mrutakname",700);
        layout7.put("h_mrutakname", 110);
        layout7.put("size_mrutakname", 20);

        layout7.put("x_swargvasdate", 10);
        layout7.put("y_swargvasdate", 425);
        layout7.put("w_swargvasdate", 700);
        layout7.put("h_swargvasdate", 90);
        layout7.put("size_swargvasdate", 15);

        layout7.put("x_AvasanNameDetail", 10);
        layout7.put("y_AvasanNameDetail", 480);
        layout7.put("w_AvasanNameDetail", 695);
        layout7.put("h_AvasanNameDetail", 170);
        layout7.put("size_AvasanNameDetail", 15);

        layout7.put("x_QuotesDetail", 10);
        layout7.put("y_QuotesDetail", 615);
        layout7.put("w_QuotesDetail", 700);
        layout7.put("h_QuotesDetail", 180);
        layout7.put("size_QuotesDetail", 15);

        // UttarKriyaTime spans x 365 to 700, with its top at y 675.
        layout7.put("x_UttarKriyaTime", 365);
        layout7.put("y_UttarKriyaTime", 675);
        layout7.put("w_UttarKriyaTime", 335);
        layout7.put("h_UttarKriyaTime", 125);
        layout7.put("size_UttarKriyaTime", 15);

        // Address ends at 875 + 120 = 995.
        layout7.put("x_Address", 25);
        layout7.put("y_Address", 875);
        layout7.put("w_Address", 670);
        layout7.put("h_Address", 120);
        layout7.put("size_Address", 15);

        // The rows are 30 apart (770, 800, 830) with h 82.
        layout7.put("x_Lakhanar1", 25);
        layout7.put("y_Lakhanar1", 770);
        layout7.put("w_Lakhanar1", 670);
        layout7.put("h_Lakhanar1", 82);
        layout7.put("size_Lakhanar1", 15);

        layout7.put("x_Lakhanar2", 25);
        layout7.put("y_Lakhanar2", 800);
        layout7.put("w_Lakhanar2", 670);
        layout7.put("h_Lakhanar2", 82);
        layout7.put("size_Lakhanar2", 15);

        layout7.put("x_Lakhanar3", 25);
        layout7.put("y_Lakhanar3", 830);
        layout7.put("w_Lakhanar3", 670);
        layout7.put("h_Lakhanar3", 82);
        layout7.put("size_Lakhanar3", 15);

        layouts.add(layout7);


        // Index 8. AvasanNameDetail gets h 190 (y 440 to 630), and QuotesDetail starts at 600,
        // inside that span.
        HashMap<String, Integer> layout8 = new HashMap<String, Integer>();
        layout8.put("x_userBmp", 258);
        layout8.put("y_userBmp", 125);
        layout8.put("w_userBmp", 208);
        layout8.put("h_userBmp", 208);

        layout8.put("x_formname", 105);
        layout8.put("y_formname", 20);
        layout8.put("w_formname", 510);
        layout8.put("h_formname", 120);
        layout8.put("size_formname", 50);

        layout8.put("x_mrutakname", 15);
        layout8.put("y_mrutakname",320);
        layout8.put("w_mrutakname",690);
        layout8.put("h_mrutakname", 110);
        layout8.put("size_mrutakname", 20);

        layout8.put("x_swargvasdate", 15);
        layout8.put("y_swargvasdate", 375);
        layout8.put("w_swargvasdate", 690);
        layout8.put("h_swargvasdate", 100);
        layout8.put("size_swargvasdate", 15);

        layout8.put("x_AvasanNameDetail", 15);
        layout8.put("y_AvasanNameDetail", 440);
        layout8.put("w_AvasanNameDetail", 690);
        layout8.put("h_AvasanNameDetail", 190);
        layout8.put("size_AvasanNameDetail", 15);

        layout8.put("x_QuotesDetail", 15);
        layout8.put("y_QuotesDetail", 600);
        layout8.put("w_QuotesDetail", 690);
        layout8.put("h_QuotesDetail", 155);
        layout8.put("size_QuotesDetail", 15);

        // UttarKriyaTime spans x 365 to 700 and y 650 to 780, the same as index 28's.
        layout8.put("x_UttarKriyaTime", 365);
        layout8.put("y_UttarKriyaTime", 650);
        layout8.put("w_UttarKriyaTime", 335);
        layout8.put("h_UttarKriyaTime", 130);
        layout8.put("size_UttarKriyaTime", 15);

        // Address ends at 895 + 95 = 990.
        layout8.put("x_Address", 25);
        layout8.put("y_Address", 895);
        layout8.put("w_Address", 670);
        layout8.put("h_Address", 95);
        layout8.put("size_Address", 15);

        // The rows are 45 apart: 740, 785, 830.
        layout8.put("x_Lakhanar1", 25);
        layout8.put("y_Lakhanar1", 740);
        layout8.put("w_Lakhanar1", 670);
        layout8.put("h_Lakhanar1", 90);
        layout8.put("size_Lakhanar1", 15);

        layout8.put("x_Lakhanar2", 25);
        layout8.put("y_Lakhanar2", 785);
        layout8.put("w_Lakhanar2", 670);
        layout8.put("h_Lakhanar2", 90);
        layout8.put("size_Lakhanar2", 15);

        layout8.put("x_Lakhanar3", 25);
        layout8.put("y_Lakhanar3", 830);
        layout8.put("w_Lakhanar3", 670);
        layout8.put("h_Lakhanar3", 90);
        layout8.put("size_Lakhanar3", 15);

        layouts.add(layout8);


        // Index 9 is the one map in indices 0–9 that splits the lower area into columns. The
        // Lakhanar rows sit on the left (x 35 to 405) and Address on the right (x 360 to 660).
        // Address starts at y 800, just above the first row at 810.
        HashMap<String, Integer> layout9 = new HashMap<String, Integer>();
        layout9.put("x_userBmp", 256);
        layout9.put("y_userBmp", 153);
        layout9.put("w_userBmp", 220);
        layout9.put("h_userBmp", 220);

        layout9.put("x_formname", 105);
        layout9.put("y_formname", 29);
        layout9.put("w_formname", 510);
        layout9.put("h_formname", 120);
        layout9.put("size_formname", 50);

        layout9.put("x_mrutakname", 25);
        layout9.put("y_mrutakname",380);
        layout9.put("w_mrutakname",670);
        layout9.put("h_mrutakname", 110);
        layout9.put("size_mrutakname", 20);

        layout9.put("x_swargvasdate", 25);
        layout9.put("y_swargvasdate", 430);
        layout9.put("w_swargvasdate", 670);
        layout9.put("h_swargvasdate", 100);
        layout9.put("size_swargvasdate", 15);

        layout9.put("x_AvasanNameDetail", 20);
        layout9.put("y_AvasanNameDetail", 493);
        layout9.put("w_AvasanNameDetail", 680);
        layout9.put("h_AvasanNameDetail", 180);
        layout9.put("size_AvasanNameDetail", 15);

        layout9.put("x_QuotesDetail", 20);
        layout9.put("y_QuotesDetail", 635);
        layout9.put("w_QuotesDetail", 680);
        layout9.put("h_QuotesDetail", 185);
        layout9.put("size_QuotesDetail", 15);

        // UttarKriyaTime is full width at y 605 to 700, and QuotesDetail starts at y 635, inside
        // that span.
        layout9.put("x_UttarKriyaTime", 10);
        layout9.put("y_UttarKriyaTime", 605);
        layout9.put("w_UttarKriyaTime", 700);
        layout9.put("h_UttarKriyaTime", 95);
        layout9.put("size_UttarKriyaTime", 15);

        // Address is 300 wide and 120 tall, ending at y 920.
        layout9.put("x_Address", 360);
        layout9.put("y_Address", 800);
        layout9.put("w_Address", 300);
        layout9.put("h_Address", 120);
        layout9.put("size_Address", 15);

        // The rows are 370 wide and 40 apart (810, 850, 890).
        layout9.put("x_Lakhanar1", 35);
        layout9.put("y_Lakhanar1", 810);
        layout9.put("w_Lakhanar1", 370);
        layout9.put("h_Lakhanar1", 90);
        layout9.put("size_Lakhanar1", 15);

        layout9.put("x_Lakhanar2", 35);
        layout9.put("y_Lakhanar2", 850);
        layout9.put("w_Lakhanar2", 370);
        layout9.put("h_Lakhanar2", 90);
        layout9.put("size_Lakhanar2", 15);

        layout9.put("x_Lakhanar3", 35);
        layout9.put("y_Lakhanar3", 890);
        layout9.put("w_Lakhanar3", 370);
        layout9.put("h_Lakhanar3", 90);
        layout9.put("size_Lakhanar3", 15);

        layouts.add(layout9);


        // Index 10 opens the second group. Its ten maps (indices 10 to 19) carry 44 keys each (4 +
        // 8 × 5) and have no UttarKriyaTime or Address entries. HashMap.get returns null for those
        // keys, and unboxing that null to int throws NullPointerException. Its header values match
        // index 0 except y_userBmp, which is 110 against 108.
        HashMap<String, Integer> layout10 = new HashMap<String, Integer>();
        layout10.put("x_userBmp", 260);
        layout10.put("y_userBmp", 110);
        layout10.put("w_userBmp", 200);
        layout10.put("h_userBmp", 200);

        layout10.put("x_formname", 90);
        layout10.put("y_formname", 6);
        layout10.put("w_formname", 520);
        layout10.put("h_formname", 115);
        layout10.put("size_formname", 50);

        layout10.put("x_mrutakname", 45);
        layout10.put("y_mrutakname",327);
        layout10.put("w_mrutakname", 640);
        layout10.put("h_mrutakname", 105);
        layout10.put("size_mrutakname", 50);

        layout10.put("x_swargvasdate",40);
        layout10.put("y_swargvasdate", 380);
        layout10.put("w_swargvasdate", 640);
        layout10.put("h_swargvasdate",95);
        layout10.put("size_swargvasdate", 20);

        // AvasanNameDetail moves to y 450 with h 190, against 440 and 160 at index 0.
        layout10.put("x_AvasanNameDetail", 10);
        layout10.put("y_AvasanNameDetail", 450);
        layout10.put("w_AvasanNameDetail", 700);
        layout10.put("h_AvasanNameDetail", 190);
        layout10.put("size_AvasanNameDetail", 15);

        // QuotesDetail moves to y 585 with h 145, against 542 and 165 at index 0.
        layout10.put("x_QuotesDetail", 10);
        layout10.put("y_QuotesDetail", 585);
        layout10.put("w_QuotesDetail", 700);
        layout10.put("h_QuotesDetail", 145);
        layout10.put("size_QuotesDetail", 15);

        // Every row in indices 10–19 uses x 25, w 670, h 90 and size 15; only the y values differ.
        // Here they are 755, 800 and 845, which is 40 lower than index 0.
        layout10.put("x_Lakhanar1", 25);
        layout10.put("y_Lakhanar1", 755);
        layout10.put("w_Lakhanar1", 670);
        layout10.put("h_Lakhanar1", 90);
        layout10.put("size_Lakhanar1", 15);

        layout10.put("x_Lakhanar2", 25);
        layout10.put("y_Lakhanar2", 800);
        layout10.put("w_Lakhanar2", 670);
        layout10.put("h_Lakhanar2", 90);
        layout10.put("size_Lakhanar2", 15);

        layout10.put("x_Lakhanar3", 25);
        layout10.put("y_Lakhanar3", 845);
        layout10.put("w_Lakhanar3", 670);
        layout10.put("h_Lakhanar3", 90);
        layout10.put("size_Lakhanar3", 15);

        layouts.add(layout10);


        // Index 11 follows index 1 for formname, mrutakname and swargvasdate. Its userBmp is 200 ×
        // 200 at x 256 (centre 356), and AvasanNameDetail grows to h 210 from y 420.
        HashMap<String, Integer> layout11 = new HashMap<String, Integer>();
        layout11.put("x_userBmp", 256);
        layout11.put("y_userBmp", 95);
        layout11.put("w_userBmp", 200);
        layout11.put("h_userBmp", 200);

        layout11.put("x_formname", 140);
        layout11.put("y_formname", -15);
        layout11.put("w_formname", 440);
        layout11.put("h_formname", 117);
        layout11.put("size_formname", 50);

        layout11.put("x_mrutakname", 45);
        layout11.put("y_mrutakname",300);
        layout11.put("w_mrutakname",640);
        layout11.put("h_mrutakname", 110);
        layout11.put("size_mrutakname", 20);

        layout11.put("x_swargvasdate",45);
        layout11.put("y_swargvasdate", 355);
        layout11.put("w_swargvasdate", 640);
        layout11.put("h_swargvasdate",100);
        layout11.put("size_swargvasdate", 15);

        layout11.put("x_AvasanNameDetail", 35);
        layout11.put("y_AvasanNameDetail", 420);
        layout11.put("w_AvasanNameDetail", 650);
        layout11.put("h_AvasanNameDetail", 210);
        layout11.put("size_AvasanNameDetail", 15);

        layout11.put("x_QuotesDetail", 45);
        layout11.put("y_QuotesDetail", 580);
        layout11.put("w_QuotesDetail", 635);
        layout11.put("h_QuotesDetail", 170);
        layout11.put("size_QuotesDetail", 15);

        // The row starts 755, 800 and 845 are the same as index 10's.
        layout11.put("x_Lakhanar1", 25);
        layout11.put("y_Lakhanar1", 755);
        layout11.put("w_Lakhanar1", 670);
        layout11.put("h_Lakhanar1", 90);
        layout11.put("size_Lakhanar1", 15);

        layout11.put("x_Lakhanar2", 25);
        layout11.put("y_Lakhanar2", 800);
        layout11.put("w_Lakhanar2", 670);
        layout11.put("h_Lakhanar2", 90);
        layout11.put("size_Lakhanar2", 15);

        layout11.put("x_Lakhanar3", 25);
        layout11.put("y_Lakhanar3", 845);
        layout11.put("w_Lakhanar3", 670);
        layout11.put("h_Lakhanar3", 90);
        layout11.put("size_Lakhanar3", 15);

        layouts.add(layout11);


        // Index 12 mirrors index 2 down to swargvasdate, except that userBmp is 205 × 205 instead
        // of 210 × 210. AvasanNameDetail moves from y 478 to 485 and QuotesDetail from 585 to 610.
        HashMap<String, Integer> layout12 = new HashMap<String, Integer>();
        layout12.put("x_userBmp", 257);
        layout12.put("y_userBmp", 144);
        layout12.put("w_userBmp", 205);
        layout12.put("h_userBmp", 205);

        layout12.put("x_formname", 110);
        layout12.put("y_formname", 20);
        layout12.put("w_formname", 510);
        layout12.put("h_formname", 120);
        layout12.put("size_formname", 50);

        layout12.put("x_mrutakname", 35);
        layout12.put("y_mrutakname",363);
        layout12.put("w_mrutakname",660);
        layout12.put("h_mrutakname", 110);
        layout12.put("size_mrutakname", 20);

        layout12.put("x_swargvasdate", 35);
        layout12.put("y_swargvasdate", 420);
        layout12.put("w_swargvasdate", 660);
        layout12.put("h_swargvasdate", 100);
        layout12.put("size_swargvasdate", 15);

        layout12.put("x_AvasanNameDetail", 25);
        layout12.put("y_AvasanNameDetail", 485);
        layout12.put("w_AvasanNameDetail", 670);
        layout12.put("h_AvasanNameDetail", 148);
        layout12.put("size_AvasanNameDetail", 15);

        layout12.put("x_QuotesDetail", 25);
        layout12.put("y_QuotesDetail", 610);
        layout12.put("w_QuotesDetail", 670);
        layout12.put("h_QuotesDetail", 150);
        layout12.put("size_QuotesDetail", 15);

        // The rows are 40 apart: 780, 820, 860.
        layout12.put("x_Lakhanar1", 25);
        layout12.put("y_Lakhanar1", 780);
        layout12.put("w_Lakhanar1", 670);
        layout12.put("h_Lakhanar1", 90);
        layout12.put("size_Lakhanar1", 15);

        layout12.put("x_Lakhanar2", 25);
        layout12.put("y_Lakhanar2", 820);
        layout12.put("w_Lakhanar2", 670);
        layout12.put("h_Lakhanar2", 90);
        layout12.put("size_Lakhanar2", 15);

        layout12.put("x_Lakhanar3", 25);
        layout12.put("y_Lakhanar3", 860);
        layout12.put("w_Lakhanar3", 670);
        layout12.put("h_Lakhanar3", 90);
        layout12.put("size_Lakhanar3", 15);

        layouts.add(layout12);


        // Index 13 copies index 3's header and text boxes. Its rows are spaced 50 apart instead of
        // 30, and the last one ends at 880 + 90 = 970.
        HashMap<String, Integer> layout13 = new HashMap<String, Integer>();
        layout13.put("x_userBmp", 250);
        layout13.put("y_userBmp", 135);
        layout13.put("w_userBmp", 220);
        layout13.put("h_userBmp", 220);

        layout13.put("x_formname", 100);
        layout13.put("y_formname", -5);
        layout13.put("w_formname", 510);
        layout13.put("h_formname", 120);
        layout13.put("size_formname", 50);

        layout13.put("x_mrutakname", 10);
        layout13.put("y_mrutakname",385);
        layout13.put("w_mrutakname",700);
        layout13.put("h_mrutakname", 110);
        layout13.put("size_mrutakname", 20);

        layout13.put("x_swargvasdate", 10);
        layout13.put("y_swargvasdate", 445);
        layout13.put("w_swargvasdate", 700);
        layout13.put("h_swargvasdate", 95);
        layout13.put("size_swargvasdate", 15);

        layout13.put("x_AvasanNameDetail", 18);
        layout13.put("y_AvasanNameDetail", 490);
        layout13.put("w_AvasanNameDetail", 690);
        layout13.put("h_AvasanNameDetail", 160);
        layout13.put("size_AvasanNameDetail", 15);

        layout13.put("x_QuotesDetail", 10);
        layout13.put("y_QuotesDetail", 610);
        layout13.put("w_QuotesDetail", 700);
        layout13.put("h_QuotesDetail", 175);
        layout13.put("size_QuotesDetail", 15);

        // Row starts 780, 830 and 880, the same as index 16's.
        layout13.put("x_Lakhanar1", 25);
        layout13.put("y_Lakhanar1", 780);
        layout13.put("w_Lakhanar1", 670);
        layout13.put("h_Lakhanar1", 90);
        layout13.put("size_Lakhanar1", 15);

        layout13.put("x_Lakhanar2", 25);
        layout13.put("y_Lakhanar2", 830);
        layout13.put("w_Lakhanar2", 670);
        layout13.put("h_Lakhanar2", 90);
        layout13.put("size_Lakhanar2", 15);

        layout13.put("x_Lakhanar3", 25);
        layout13.put("y_Lakhanar3", 880);
        layout13.put("w_Lakhanar3", 670);
        layout13.put("h_Lakhanar3", 90);
        layout13.put("size_Lakhanar3", 15);

        layouts.add(layout13);

        // Index 14 shares formname, mrutakname and swargvasdate with index 4 and moves userBmp
        // slightly to x 248, y 118. AvasanNameDetail grows to h 180 and QuotesDetail moves to y
        // 595.
        HashMap<String, Integer> layout14 = new HashMap<String, Integer>();
        layout14.put("x_userBmp", 248);
        layout14.put("y_userBmp", 118);
        layout14.put("w_userBmp", 220);
        layout14.put("h_userBmp", 220);

        layout14.put("x_formname", 110);
        layout14.put("y_formname", 5);
        layout14.put("w_formname", 510);
        layout14.put("h_formname", 120);
        layout14.put("size_formname", 50);

        layout14.put("x_mrutakname", 25);
        layout14.put("y_mrutakname",330);
        layout14.put("w_mrutakname",680);
        layout14.put("h_mrutakname", 110);
        layout14.put("size_mrutakname", 20);

        layout14.put("x_swargvasdate", 25);
        layout14.put("y_swargvasdate", 395);
        layout14.put("w_swargvasdate", 680);
        layout14.put("h_swargvasdate", 100);
        layout14.put("size_swargvasdate", 15);

        layout14.put("x_AvasanNameDetail", 5);
        layout14.put("y_AvasanNameDetail", 460);
        layout14.put("w_AvasanNameDetail", 710);
        layout14.put("h_AvasanNameDetail", 180);
        layout14.put("size_AvasanNameDetail", 15);

        layout14.put("x_QuotesDetail", 5);
        layout14.put("y_QuotesDetail", 595);
        layout14.put("w_QuotesDetail", 710);
        layout14.put("h_QuotesDetail", 155);
        layout14.put("size_QuotesDetail", 15);

        // Row starts 790, 840 and 890, also used at indices 17 and 18.
        layout14.put("x_Lakhanar1", 25);
        layout14.put("y_Lakhanar1", 790);
        layout14.put("w_Lakhanar1", 670);
        layout14.put("h_Lakhanar1", 90);
        layout14.put("size_Lakhanar1", 15);

        layout14.put("x_Lakhanar2", 25);
        layout14.put("y_Lakhanar2", 840);
        layout14.put("w_Lakhanar2", 670);
        layout14.put("h_Lakhanar2", 90);
        layout14.put("size_Lakhanar2", 15);

        layout14.put("x_Lakhanar3", 25);
        layout14.put("y_Lakhanar3", 890);
        layout14.put("w_Lakhanar3", 670);
        layout14.put("h_Lakhanar3", 90);
        layout14.put("size_Lakhanar3", 15);

        layouts.add(layout14);

        // Index 15 matches index 5 from formname through AvasanNameDetail. userBmp shrinks to 212
        // × 212, and QuotesDetail moves down from y 560 to 605.
        HashMap<String, Integer> layout15 = new HashMap<String, Integer>();
        layout15.put("x_userBmp", 255);
        layout15.put("y_userBmp", 122);
        layout15.put("w_userBmp", 212);
        layout15.put("h_userBmp", 212);

        layout15.put("x_formname", 100);
        layout15.put("y_formname", 5);
        layout15.put("w_formname", 510);
        layout15.put("h_formname", 120);
        layout15.put("size_formname", 50);

        layout15.put("x_mrutakname", 10);
        layout15.put("y_mrutakname",330);
        layout15.put("w_mrutakname",700);
        layout15.put("h_mrutakname", 115);
        layout15.put("size_mrutakname", 20);

        layout15.put("x_swargvasdate", 10);
        layout15.put("y_swargvasdate", 390);
        layout15.put("w_swargvasdate", 700);
        layout15.put("h_swargvasdate", 100);
        layout15.put("size_swargvasdate", 15);

        layout15.put("x_AvasanNameDetail", 10);
        layout15.put("y_AvasanNameDetail", 470);
        layout15.put("w_AvasanNameDetail", 700);
        layout15.put("h_AvasanNameDetail", 150);
        layout15.put("size_AvasanNameDetail", 15);

        layout15.put("x_QuotesDetail", 10);
        layout15.put("y_QuotesDetail", 605);
        layout15.put("w_QuotesDetail", 700);
        layout15.put("h_QuotesDetail", 160);
        layout15.put("size_QuotesDetail", 15);

        // The rows are 40 apart: 750, 790, 830.
        layout15.put("x_Lakhanar1", 25);
        layout15.put("y_Lakhanar1", 750);
        layout15.put("w_Lakhanar1", 670);
        layout15.put("h_Lakhanar1", 90);
        layout15.put("size_Lakhanar1", 15);

        layout15.put("x_Lakhanar2", 25);
        layout15.put("y_Lakhanar2", 790);
        layout15.put("w_Lakhanar2", 670);
        layout15.put("h_Lakhanar2", 90);
        layout15.put("size_Lakhanar2", 15);

        layout15.put("x_Lakhanar3", 25);
        layout15.put("y_Lakhanar3", 830);
        layout15.put("w_Lakhanar3", 670);
        layout15.put("h_Lakhanar3", 90);
        layout15.put("size_Lakhanar3", 15);

        layouts.add(layout15);


        // Index 16 matches index 6's formname, mrutakname and swargvasdate. It uses a square 220 ×
        // 220 userBmp, and AvasanNameDetail grows to h 190. QuotesDetail moves from y 560 to 600.
        HashMap<String, Integer> layout16 = new HashMap<String, Integer>();
        layout16.put("x_userBmp", 252);
        layout16.put("y_userBmp", 120);
        layout16.put("w_userBmp", 220);
        layout16.put("h_userBmp", 220);

        layout16.put("x_formname", 105);
        layout16.put("y_formname", 10);
        layout16.put("w_formname", 510);
        layout16.put("h_formname", 120);
        layout16.put("size_formname", 50);

        layout16.put("x_mrutakname", 10);
        layout16.put("y_mrutakname",300);
        layout16.put("w_mrutakname",700);
        layout16.put("h_mrutakname", 115);
        layout16.put("size_mrutakname", 20);

        layout16.put("x_swargvasdate", 10);
        layout16.put("y_swargvasdate", 365);
        layout16.put("w_swargvasdate", 700);
        layout16.put("h_swargvasdate", 100);
        layout16.put("size_swargvasdate", 15);

        layout16.put("x_AvasanNameDetail", 15);
        layout16.put("y_AvasanNameDetail", 425);
        layout16.put("w_AvasanNameDetail", 690);
        layout16.put("h_AvasanNameDetail", 190);
        layout16.put("size_AvasanNameDetail", 15);

        layout16.put("x_QuotesDetail", 15);
        layout16.put("y_QuotesDetail", 600);
        layout16.put("w_QuotesDetail", 690);
        layout16.put("h_QuotesDetail", 170);
        layout16.put("size_QuotesDetail", 15);

        // Row starts 780, 830 and 880.
        layout16.put("x_Lakhanar1", 25);
        layout16.put("y_Lakhanar1", 780);
        layout16.put("w_Lakhanar1", 670);
        layout16.put("h_Lakhanar1", 90);
        layout16.put("size_Lakhanar1", 15);

        layout16.put("x_Lakhanar2", 25);
        layout16.put("y_Lakhanar2", 830);
        layout16.put("w_Lakhanar2", 670);
        layout16.put("h_Lakhanar2", 90);
        layout16.put("size_Lakhanar2", 15);

        layout16.put("x_Lakhanar3", 25);
        layout16.put("y_Lakhanar3", 880);
        layout16.put("w_Lakhanar3", 670);
        layout16.put("h_Lakhanar3", 90);
        layout16.put("size_Lakhanar3", 15);

        layouts.add(layout16);


        // Index 17 keeps index 7's values from formname through QuotesDetail. Its rows use h 90
        // and a 50 pitch (790, 840, 890) instead of h 82 and a 30 pitch.
        HashMap<String, Integer> layout17 = new HashMap<String, Integer>();
        layout17.put("x_userBmp", 270);
        layout17.put("y_userBmp", 190);
        layout17.put("w_userBmp", 180);
        layout17.put("h_userBmp", 180);

        layout17.put("x_formname", 105);
        layout17.put("y_formname", 43);
        layout17.put("w_formname", 510);
        layout17.put("h_formname", 120);
        layout17.put("size_formname", 50);

        layout17.put("x_mrutakname", 10);
        layout17.put("y_mrutakname",365);
        layout17.put("w_mrutakname",700);
        layout17.put("h_mrutakname", 110);
        layout17.put("size_mrutakname", 20);

        layout17.put("x_swargvasdate",10);
        layout17.put("y_swargvasdate", 425);
        layout17.put("w_swargvasdate", 700);
        layout17.put("h_swargvasdate", 90);
        layout17.put("size_swargvasdate", 15);

        layout17.put("x_AvasanNameDetail", 10);
        layout17.put("y_AvasanNameDetail", 480);
        layout17.put("w_AvasanNameDetail", 695);
        layout17.put("h_AvasanNameDetail", 170);
        layout17.put("size_AvasanNameDetail", 15);

        layout17.put("x_QuotesDetail", 10);
        layout17.put("y_QuotesDetail", 615);
        layout17.put("w_QuotesDetail", 700);
        layout17.put("h_QuotesDetail", 180);
        layout17.put("size_QuotesDetail", 15);

        layout17.put("x_Lakhanar1", 25);
        layout17.put("y_Lakhanar1", 790);
        layout17.put("w_Lakhanar1", 670);
        layout17.put("h_Lakhanar1", 90);
        layout17.put("size_Lakhanar1", 15);

        layout17.put("x_Lakhanar2", 25);
        layout17.put("y_Lakhanar2", 840);
        layout17.put("w_Lakhanar2", 670);
        layout17.put("h_Lakhanar2", 90);
        layout17.put("size_Lakhanar2", 15);

        layout17.put("x_Lakhanar3", 25);
        layout17.put("y_Lakhanar3", 890);
        layout17.put("w_Lakhanar3", 670);
        layout17.put("h_Lakhanar3", 90);
        layout17.put("size_Lakhanar3", 15);

        layouts.add(layout17);


        // Index 18 follows index 8 for formname, mrutakname and swargvasdate, with userBmp at 259
        // and 210 × 210. AvasanNameDetail grows to y 450, h 200, and QuotesDetail moves to y 640.
        HashMap<String, Integer> layout18 = new HashMap<String, Integer>();
        layout18.put("x_userBmp", 259);
        layout18.put("y_userBmp", 125);
        layout18.put("w_userBmp", 210);
        layout18.put("h_userBmp", 210);

        layout18.put("x_formname", 105);
        layout18.put("y_formname", 20);
        layout18.put("w_formname", 510);
        layout18.put("h_formname", 120);
        layout18.put("size_formname", 50);

        layout18.put("x_mrutakname", 15);
        layout18.put("y_mrutakname",320);
        layout18.put("w_mrutakname",690);
        layout18.put("h_mrutakname", 110);
        layout18.put("size_mrutakname", 20);

        layout18.put("x_swargvasdate", 15);
        layout18.put("y_swargvasdate", 375);
        layout18.put("w_swargvasdate", 690);
        layout18.put("h_swargvasdate", 100);
        layout18.put("size_swargvasdate", 15);

        layout18.put("x_AvasanNameDetail", 15);
        layout18.put("y_AvasanNameDetail", 450);
        layout18.put("w_AvasanNameDetail", 690);
        layout18.put("h_AvasanNameDetail", 200);
        layout18.put("size_AvasanNameDetail", 15);

        layout18.put("x_QuotesDetail", 15);
        layout18.put("y_QuotesDetail", 640);
        layout18.put("w_QuotesDetail", 690);
        layout18.put("h_QuotesDetail", 155);
        layout18.put("size_QuotesDetail", 15);

        // QuotesDetail ends at 640 + 155 = 795, and the first row starts at 790.
        layout18.put("x_Lakhanar1", 25);
        layout18.put("y_Lakhanar1", 790);
        layout18.put("w_Lakhanar1", 670);
        layout18.put("h_Lakhanar1", 90);
        layout18.put("size_Lakhanar1", 15);

        layout18.put("x_Lakhanar2", 25);
        layout18.put("y_Lakhanar2", 840);
        layout18.put("w_Lakhanar2", 670);
        layout18.put("h_Lakhanar2", 90);
        layout18.put("size_Lakhanar2", 15);

        layout18.put("x_Lakhanar3", 25);
        layout18.put("y_Lakhanar3", 890);
        layout18.put("w_Lakhanar3", 670);
        layout18.put("h_Lakhanar3", 90);
        layout18.put("size_Lakhanar3", 15);

        layouts.add(layout18);


        // Index 19 keeps index 9's text boxes from formname through QuotesDetail, with a 215 × 215
        // userBmp. Its rows run full width at x 25 instead of index 9's left column.
        HashMap<String, Integer> layout19 = new HashMap<String, Integer>();
        layout19.put("x_userBmp", 256);
        layout19.put("y_userBmp", 153);
        layout19.put("w_userBmp", 215);
        layout19.put("h_userBmp", 215);

        layout19.put("x_formname", 105);
        layout19.put("y_formname", 29);
        layout19.put("w_formname", 510);
        layout19.put("h_formname", 120);
        layout19.put("size_formname", 50);

        layout19.put("x_mrutakname", 25);
        layout19.put("y_mrutakname",380);
        layout19.put("w_mrutakname",670);
        layout19.put("h_mrutakname", 110);
        layout19.put("size_mrutakname", 20);

        layout19.put("x_swargvasdate", 25);
        layout19.put("y_swargvasdate", 430);
        layout19.put("w_swargvasdate", 670);
        layout19.put("h_swargvasdate", 100);
        layout19.put("size_swargvasdate", 15);

        layout19.put("x_AvasanNameDetail", 20);
        layout19.put("y_AvasanNameDetail", 493);
        layout19.put("w_AvasanNameDetail", 680);
        layout19.put("h_AvasanNameDetail", 180);
        layout19.put("size_AvasanNameDetail", 15);

        layout19.put("x_QuotesDetail", 20);
        layout19.put("y_QuotesDetail", 635);
        layout19.put("w_QuotesDetail", 680);
        layout19.put("h_QuotesDetail", 185);
        layout19.put("size_QuotesDetail", 15);

        // The rows are 40 apart: 810, 850, 890.
        layout19.put("x_Lakhanar1", 25);
        layout19.put("y_Lakhanar1", 810);
        layout19.put("w_Lakhanar1", 670);
        layout19.put("h_Lakhanar1", 90);
        layout19.put("size_Lakhanar1", 15);

        layout19.put("x_Lakhanar2", 25);
        layout19.put("y_Lakhanar2", 850);
        layout19.put("w_Lakhanar2", 670);
        layout19.put("h_Lakhanar2", 90);
        layout19.put("size_Lakhanar2", 15);

        layout19.put("x_Lakhanar3", 25);
        layout19.put("y_Lakhanar3", 890);
        layout19.put("w_Lakhanar3", 670);
        layout19.put("h_Lakhanar3", 90);
        layout19.put("size_Lakhanar3", 15);

        // After this add the list holds indices 0 to 19, and the maps from index 20 on carry the
        // extra piyar_ keys.
        layouts.add(layout19);

        // Index 20 opens the third group, ten maps (indices 20 to 29) of 69 keys each (4 + 13 ×
        // 5). They add piyar_Lakhanar1 to piyar_Lakhanar3 beside the Lakhanar rows. Like indices 0
        // and 10, this map uses size_mrutakname 50 and size_swargvasdate 20.
        HashMap<String, Integer> layout20 = new HashMap<String, Integer>();
        // userBmp is taller than wide (180 × 240), with its horizontal centre at 270 + 90 = 360.
        layout20.put("x_userBmp", 270);
        layout20.put("y_userBmp", 110);
        layout20.put("w_userBmp", 180);
        layout20.put("h_userBmp", 240);

        layout20.put("x_formname", 90);
        layout20.put("y_formname", 6);
        layout20.put("w_formname", 520);
        layout20.put("h_formname", 115);
        layout20.put("size_formname", 50);

        layout20.put("x_mrutakname", 45);
        layout20.put("y_mrutakname",350);
        layout20.put("w_mrutakname", 640);
        layout20.put("h_mrutakname", 115);
        layout20.put("size_mrutakname", 50);

        layout20.put("x_swargvasdate",40);
        layout20.put("y_swargvasdate", 405);
        layout20.put("w_swargvasdate", 640);
        layout20.put("h_swargvasdate",100);
        layout20.put("size_swargvasdate", 20);

        layout20.put("x_AvasanNameDetail", 10);
        layout20.put("y_AvasanNameDetail", 470);
        layout20.put("w_AvasanNameDetail", 700);
        layout20.put("h_AvasanNameDetail", 170);
        layout20.put("size_AvasanNameDetail", 15);

        layout20.put("x_QuotesDetail", 10);
        layout20.put("y_QuotesDetail", 605);
        layout20.put("w_QuotesDetail", 700);
        layout20.put("h_QuotesDetail", 120);
        layout20.put("size_QuotesDetail", 15);

        // These UttarKriyaTime values equal index 0's, part of the pattern where each index 20 + k
        // repeats index k's UttarKriyaTime box, index 25 excepted.
        layout20.put("x_UttarKriyaTime", 340);
        layout20.put("y_UttarKriyaTime", 675);
        layout20.put("w_UttarKriyaTime", 330);
        layout20.put("h_UttarKriyaTime", 130);
        layout20.put("size_UttarKriyaTime", 15);

        // Address keeps index 0's x and width but moves to y 903 with h 95, ending at 998.
        layout20.put("x_Address", 100);
        layout20.put("y_Address", 903);
        layout20.put("w_Address", 520);
        layout20.put("h_Address", 95);
        layout20.put("size_Address", 15);

        // The Lakhanar rows form a left column from x 10 to 360. The piyar_Lakhanar rows form a
        // right column from 350 to 700, and each row is paired with a piyar row of equal y (740,
        // 795, 850). The two columns share x 350 to 360.
        layout20.put("x_Lakhanar1", 10);
        layout20.put("y_Lakhanar1", 740);
        layout20.put("w_Lakhanar1", 350);
        layout20.put("h_Lakhanar1", 97);
        layout20.put("size_Lakhanar1", 15);

        layout20.put("x_Lakhanar2", 10);
        layout20.put("y_Lakhanar2", 795);
        layout20.put("w_Lakhanar2", 350);
        layout20.put("h_Lakhanar2", 97);
        layout20.put("size_Lakhanar2", 15);

        layout20.put("x_Lakhanar3", 10);
        layout20.put("y_Lakhanar3", 850);
        layout20.put("w_Lakhanar3", 350);
        layout20.put("h_Lakhanar3", 97);
        layout20.put("size_Lakhanar3", 15);

        // Only maps at index 20 and above define piyar_ keys. Reading piyar_Lakhanar1 from indices
        // 0–19 yields null from HashMap.get.
        layout20.put("x_piyar_Lakhanar1", 350);
        layout20.put("y_piyar_Lakhanar1", 740);
        layout20.put("w_piyar_Lakhanar1", 350);
        layout20.put("h_piyar_Lakhanar1", 97);
        layout20.put("size_piyar_Lakhanar1", 15);

        layout20.put("x_piyar_Lakhanar2", 350);
        layout20.put("y_piyar_Lakhanar2", 795);
        layout20.put("w_piyar_Lakhanar2", 350);
        layout20.put("h_piyar_Lakhanar2", 97);
        layout20.put("size_piyar_Lakhanar2", 15);

        layout20.put("x_piyar_Lakhanar3", 350);
        layout20.put("y_piyar_Lakhanar3", 850);
        layout20.put("w_piyar_Lakhanar3", 350);
        layout20.put("h_piyar_Lakhanar3", 97);
        layout20.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout20);


        // Index 21 has the largest userBmp in the list, 470 × 300 at x 170. It is the only one in
        // this group that is wider than tall; its right edge reaches 640 and its centre 405.
        HashMap<String, Integer> layout21 = new HashMap<String, Integer>();
        layout21.put("x_userBmp", 170);
        layout21.put("y_userBmp", 92);
        layout21.put("w_userBmp", 470);
        layout21.put("h_userBmp", 300);

        layout21.put("x_formname", 140);
        layout21.put("y_formname", -15);
        layout21.put("w_formname", 440);
        layout21.put("h_formname", 117);
        layout21.put("size_formname", 50);

        layout21.put("x_mrutakname", 45);
        layout21.put("y_mrutakname",310);
        layout21.put("w_mrutakname",640);
        layout21.put("h_mrutakname", 115);
        layout21.put("size_mrutakname", 20);

        layout21.put("x_swargvasdate",45);
        layout21.put("y_swargvasdate", 370);
        layout21.put("w_swargvasdate", 640);
        layout21.put("h_swargvasdate",100);
        layout21.put("size_swargvasdate", 15);

        layout21.put("x_AvasanNameDetail", 10);
        layout21.put("y_AvasanNameDetail", 435);
        layout21.put("w_AvasanNameDetail", 700);
        layout21.put("h_AvasanNameDetail", 175);
        layout21.put("size_AvasanNameDetail", 15);

        // QuotesDetail sits at y 835, below Address at 785 and below the row pairs at 620–730.
        layout21.put("x_QuotesDetail", 45);
        layout21.put("y_QuotesDetail", 835);
        layout21.put("w_QuotesDetail", 635);
        layout21.put("h_QuotesDetail", 170);
        layout21.put("size_QuotesDetail", 15);

        layout21.put("x_UttarKriyaTime", 370);
        layout21.put("y_UttarKriyaTime", 640);
        layout21.put("w_UttarKriyaTime", 320);
        layout21.put("h_UttarKriyaTime", 130);
        layout21.put("size_UttarKriyaTime", 15);

        // Address spans x 10 to 730.
        layout21.put("x_Address", 10);
        layout21.put("y_Address", 785);
        layout21.put("w_Address", 720);
        layout21.put("h_Address", 95);
        layout21.put("size_Address", 15);

        // Row pairs start at 620, 675 and 730, a 55 pitch with h 97.
        layout21.put("x_Lakhanar1", 10);
        layout21.put("y_Lakhanar1", 620);
        layout21.put("w_Lakhanar1", 350);
        layout21.put("h_Lakhanar1", 97);
        layout21.put("size_Lakhanar1", 15);

        layout21.put("x_Lakhanar2", 10);
        layout21.put("y_Lakhanar2", 675);
        layout21.put("w_Lakhanar2", 350);
        layout21.put("h_Lakhanar2", 97);
        layout21.put("size_Lakhanar2", 15);

        layout21.put("x_Lakhanar3", 10);
        layout21.put("y_Lakhanar3", 730);
        layout21.put("w_Lakhanar3", 350);
        layout21.put("h_Lakhanar3", 97);
        layout21.put("size_Lakhanar3", 15);


        layout21.put("x_piyar_Lakhanar1", 350);
        layout21.put("y_piyar_Lakhanar1", 620);
        layout21.put("w_piyar_Lakhanar1", 350);
        layout21.put("h_piyar_Lakhanar1", 97);
        layout21.put("size_piyar_Lakhanar1", 15);

        layout21.put("x_piyar_Lakhanar2", 350);
        layout21.put("y_piyar_Lakhanar2", 675);
        layout21.put("w_piyar_Lakhanar2", 350);
        layout21.put("h_piyar_Lakhanar2", 97);
        layout21.put("size_piyar_Lakhanar2", 15);

        layout21.put("x_piyar_Lakhanar3", 350);
        layout21.put("y_piyar_Lakhanar3", 730);
        layout21.put("w_piyar_Lakhanar3", 350);
        layout21.put("h_piyar_Lakhanar3", 97);
        layout21.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout21);


        // Index 22. Its userBmp is 188 × 225 and formname starts at y −20. The Lakhanar and
        // piyar_Lakhanar rows reuse index 21's y values 620, 675 and 730.
        HashMap<String, Integer> layout22 = new HashMap<String, Integer>();
        layout22.put("x_userBmp", 270);
        layout22.put("y_userBmp", 80);
        layout22.put("w_userBmp", 188);
        layout22.put("h_userBmp", 225);

        layout22.put("x_formname", 110);
        layout22.put("y_formname", -20);
        layout22.put("w_formname", 510);
        layout22.put("h_formname", 120);
        layout22.put("size_formname", 50);

        layout22.put("x_mrutakname", 10);
        layout22.put("y_mrutakname",310);
        layout22.put("w_mrutakname", 700);
        layout22.put("h_mrutakname", 110);
        layout22.put("size_mrutakname", 20);

        layout22.put("x_swargvasdate",10);
        layout22.put("y_swargvasdate", 360);
        layout22.put("w_swargvasdate", 700);
        layout22.put("h_swargvasdate",100);
        layout22.put("size_swargvasdate", 15);

        layout22.put("x_AvasanNameDetail", 10);
        layout22.put("y_AvasanNameDetail", 425);
        layout22.put("w_AvasanNameDetail", 700);
        layout22.put("h_AvasanNameDetail", 185);
        layout22.put("size_AvasanNameDetail", 15);

        // QuotesDetail is 730 wide from x 10, reaching x 740, and starts at y 785, after the row
        // pairs.
        layout22.put("x_QuotesDetail", 10);
        layout22.put("y_QuotesDetail", 785);
        layout22.put("w_QuotesDetail", 730);
        layout22.put("h_QuotesDetail", 115);
        layout22.put("size_QuotesDetail", 15);

        // This UttarKriyaTime is the full-width band from index 2, at y 625 to 715.
        layout22.put("x_UttarKriyaTime", 15);
        layout22.put("y_UttarKriyaTime", 625);
        layout22.put("w_UttarKriyaTime", 700);
        layout22.put("h_UttarKriyaTime", 90);
        layout22.put("size_UttarKriyaTime", 15);

        // Address spans x 10 to 710 and y 900 to 1000.
        layout22.put("x_Address", 10);
        layout22.put("y_Address", 900);
        layout22.put("w_Address", 700);
        layout22.put("h_Address", 100);
        layout22.put("size_Address", 15);

        layout22.put("x_Lakhanar1", 10);
        layout22.put("y_Lakhanar1", 620);
        layout22.put("w_Lakhanar1", 350);
        layout22.put("h_Lakhanar1", 97);
        layout22.put("size_Lakhanar1", 15);

        layout22.put("x_Lakhanar2", 10);
        layout22.put("y_Lakhanar2", 675);
        layout22.put("w_Lakhanar2", 350);
        layout22.put("h_Lakhanar2", 97);
        layout22.put("size_Lakhanar2", 15);

        layout22.put("x_Lakhanar3", 10);
        layout22.put("y_Lakhanar3", 730);
        layout22.put("w_Lakhanar3", 350);
        layout22.put("h_Lakhanar3", 97);
        layout22.put("size_Lakhanar3", 15);

        layout22.put("x_piyar_Lakhanar1", 350);
        layout22.put("y_piyar_Lakhanar1", 620);
        layout22.put("w_piyar_Lakhanar1", 350);
        layout22.put("h_piyar_Lakhanar1", 97);
        layout22.put("size_piyar_Lakhanar1", 15);

        layout22.put("x_piyar_Lakhanar2", 350);
        layout22.put("y_piyar_Lakhanar2", 675);
        layout22.put("w_piyar_Lakhanar2", 350);
        layout22.put("h_piyar_Lakhanar2", 97);
        layout22.put("size_piyar_Lakhanar2", 15);

        layout22.put("x_piyar_Lakhanar3", 350);
        layout22.put("y_piyar_Lakhanar3", 730);
        layout22.put("w_piyar_Lakhanar3", 350);
        layout22.put("h_piyar_Lakhanar3", 97);
        layout22.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout22);


        // Index 23 places Address (y 680 to 800) above the row pairs. The third pair starts at
        // 902, so the gaps are 55 and then 52.
        HashMap<String, Integer> layout23 = new HashMap<String, Integer>();

        layout23.put("x_userBmp", 268);
        layout23.put("y_userBmp", 88);
        layout23.put("w_userBmp", 182);
        layout23.put("h_userBmp", 250);

        layout23.put("x_formname", 100);
        layout23.put("y_formname", -20);
        layout23.put("w_formname", 510);
        layout23.put("h_formname", 120);
        layout23.put("size_formname", 50);

        layout23.put("x_mrutakname", 10);
        layout23.put("y_mrutakname",330);
        layout23.put("w_mrutakname", 700);
        layout23.put("h_mrutakname", 115);
        layout23.put("size_mrutakname", 20);

        layout23.put("x_swargvasdate",10);
        layout23.put("y_swargvasdate", 380);
        layout23.put("w_swargvasdate", 700);
        layout23.put("h_swargvasdate",95);
        layout23.put("size_swargvasdate", 15);

        layout23.put("x_AvasanNameDetail", 10);
        layout23.put("y_AvasanNameDetail", 435);
        layout23.put("w_AvasanNameDetail", 700);
        layout23.put("h_AvasanNameDetail", 160);
        layout23.put("size_AvasanNameDetail", 15);

        layout23.put("x_QuotesDetail", 10);
        layout23.put("y_QuotesDetail", 550);
        layout23.put("w_QuotesDetail", 700);
        layout23.put("h_QuotesDetail", 145);
        layout23.put("size_QuotesDetail", 15);

        // UttarKriyaTime reuses index 3's box and reaches x 750 and y 845.
        layout23.put("x_UttarKriyaTime", 350);
        layout23.put("y_UttarKriyaTime", 695);
        layout23.put("w_UttarKriyaTime", 400);
        layout23.put("h_UttarKriyaTime", 150);
        layout23.put("size_UttarKriyaTime", 15);

        layout23.put("x_Address", 10);
        layout23.put("y_Address", 680);
        layout23.put("w_Address", 700);
        layout23.put("h_Address", 120);
        layout23.put("size_Address", 15);

        // The left rows span x 10 to 360, and the right piyar rows span 350 to 700.
        layout23.put("x_Lakhanar1", 10);
        layout23.put("y_Lakhanar1", 795);
        layout23.put("w_Lakhanar1", 350);
        layout23.put("h_Lakhanar1", 97);
        layout23.put("size_Lakhanar1", 15);

        layout23.put("x_Lakhanar2", 10);
        layout23.put("y_Lakhanar2", 850);
        layout23.put("w_Lakhanar2", 350);
        layout23.put("h_Lakhanar2", 97);
        layout23.put("size_Lakhanar2", 15);

        layout23.put("x_Lakhanar3", 10);
        layout23.put("y_Lakhanar3", 902);
        layout23.put("w_Lakhanar3", 350);
        layout23.put("h_Lakhanar3", 97);
        layout23.put("size_Lakhanar3", 15);

        layout23.put("x_piyar_Lakhanar1", 350);
        layout23.put("y_piyar_Lakhanar1", 795);
        layout23.put("w_piyar_Lakhanar1", 350);
        layout23.put("h_piyar_Lakhanar1", 97);
        layout23.put("size_piyar_Lakhanar1", 15);

        layout23.put("x_piyar_Lakhanar2", 350);
        layout23.put("y_piyar_Lakhanar2", 850);
        layout23.put("w_piyar_Lakhanar2", 350);
        layout23.put("h_piyar_Lakhanar2", 97);
        layout23.put("size_piyar_Lakhanar2", 15);

        layout23.put("x_piyar_Lakhanar3", 350);
        layout23.put("y_piyar_Lakhanar3", 902);
        layout23.put("w_piyar_Lakhanar3", 350);
        layout23.put("h_piyar_Lakhanar3", 97);
        layout23.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout23);


        // Index 24. w_Lakhanar1 is 345 while Lakhanar2 and Lakhanar3 use 350, so the first left
        // row ends at x 355 and the other two at 360.
        HashMap<String, Integer> layout24 = new HashMap<String, Integer>();
        layout24.put("x_userBmp", 278);
        layout24.put("y_userBmp", 96);
        layout24.put("w_userBmp", 160);
        layout24.put("h_userBmp", 230);

        layout24.put("x_formname", 110);
        layout24.put("y_formname", -15);
        layout24.put("w_formname", 510);
        layout24.put("h_formname", 120);
        layout24.put("size_formname", 50);

        layout24.put("x_mrutakname", 25);
        layout24.put("y_mrutakname",325);
        layout24.put("w_mrutakname", 680);
        layout24.put("h_mrutakname", 110);
        layout24.put("size_mrutakname", 20);

        layout24.put("x_swargvasdate",25);
        layout24.put("y_swargvasdate", 375);
        layout24.put("w_swargvasdate", 680);
        layout24.put("h_swargvasdate",100);
        layout24.put("size_swargvasdate", 15);

        layout24.put("x_AvasanNameDetail", 5);
        layout24.put("y_AvasanNameDetail", 450);
        layout24.put("w_AvasanNameDetail", 710);
        layout24.put("h_AvasanNameDetail", 145);
        layout24.put("size_AvasanNameDetail", 15);

        layout24.put("x_QuotesDetail", 5);
        layout24.put("y_QuotesDetail", 575);
        layout24.put("w_QuotesDetail", 710);
        layout24.put("h_QuotesDetail", 150);
        layout24.put("size_QuotesDetail", 15);

        // UttarKriyaTime reuses index 4's box, x 350 to 700 and y 640 to 790.
        layout24.put("x_UttarKriyaTime", 350);
        layout24.put("y_UttarKriyaTime", 640);
        layout24.put("w_UttarKriyaTime", 350);
        layout24.put("h_UttarKriyaTime", 150);
        layout24.put("size_UttarKriyaTime", 15);


        // Address starts at y 920 and ends at 1015, the lowest bottom edge of any box in the list.
        layout24.put("x_Address", 30);
        layout24.put("y_Address", 920);
        layout24.put("w_Address", 660);
        layout24.put("h_Address", 95);
        layout24.put("size_Address", 15);

        layout24.put("x_Lakhanar1", 10);
        layout24.put("y_Lakhanar1", 730);
        layout24.put("w_Lakhanar1", 345);
        layout24.put("h_Lakhanar1", 97);
        layout24.put("size_Lakhanar1", 15);

        layout24.put("x_Lakhanar2", 10);
        layout24.put("y_Lakhanar2", 785);
        layout24.put("w_Lakhanar2", 350);
        layout24.put("h_Lakhanar2", 97);
        layout24.put("size_Lakhanar2", 15);

        layout24.put("x_Lakhanar3", 10);
        layout24.put("y_Lakhanar3", 840);
        layout24.put("w_Lakhanar3", 350);
        layout24.put("h_Lakhanar3", 97);
        layout24.put("size_Lakhanar3", 15);


        layout24.put("x_piyar_Lakhanar1", 350);
        layout24.put("y_piyar_Lakhanar1", 730);
        layout24.put("w_piyar_Lakhanar1", 350);
        layout24.put("h_piyar_Lakhanar1", 97);
        layout24.put("size_piyar_Lakhanar1", 15);

        layout24.put("x_piyar_Lakhanar2", 350);
        layout24.put("y_piyar_Lakhanar2", 785);
        layout24.put("w_piyar_Lakhanar2", 350);
        layout24.put("h_piyar_Lakhanar2", 97);
        layout24.put("size_piyar_Lakhanar2", 15);

        layout24.put("x_piyar_Lakhanar3", 350);
        layout24.put("y_piyar_Lakhanar3", 840);
        layout24.put("w_piyar_Lakhanar3", 350);
        layout24.put("h_piyar_Lakhanar3", 97);
        layout24.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout24);


        // Index 25 puts UttarKriyaTime before QuotesDetail, which changes nothing in a HashMap.
        // Its content starts higher than elsewhere, with mrutakname at y 255 and AvasanNameDetail
        // at 370.
        HashMap<String, Integer> layout25 = new HashMap<String, Integer>();
        layout25.put("x_userBmp", 270);
        layout25.put("y_userBmp", 80);
        layout25.put("w_userBmp", 185);
        layout25.put("h_userBmp", 195);

        layout25.put("x_formname", 100);
        layout25.put("y_formname", -15);
        layout25.put("w_formname", 510);
        layout25.put("h_formname", 120);
        layout25.put("size_formname", 50);

        layout25.put("x_mrutakname", 10);
        layout25.put("y_mrutakname",255);
        layout25.put("w_mrutakname", 700);
        layout25.put("h_mrutakname", 115);
        layout25.put("size_mrutakname", 20);

        layout25.put("x_swargvasdate",10);
        layout25.put("y_swargvasdate", 310);
        layout25.put("w_swargvasdate", 700);
        layout25.put("h_swargvasdate",100);
        layout25.put("size_swargvasdate", 15);

        layout25.put("x_AvasanNameDetail", 10);
        layout25.put("y_AvasanNameDetail", 370);
        layout25.put("w_AvasanNameDetail", 700);
        layout25.put("h_AvasanNameDetail", 180);
        layout25.put("size_AvasanNameDetail", 15);

        // UttarKriyaTime takes the left column (x 10, w 350) at y 560, five above Lakhanar1 at
        // 565. This is the one map in its group whose UttarKriyaTime differs from index 5's.
        layout25.put("x_UttarKriyaTime", 10);
        layout25.put("y_UttarKriyaTime", 560);
        layout25.put("w_UttarKriyaTime", 350);
        layout25.put("h_UttarKriyaTime", 97);
        layout25.put("size_UttarKriyaTime", 15);

        // QuotesDetail starts at y 730, after the row pairs that begin at 565, 620 and 675.
        layout25.put("x_QuotesDetail", 10);
        layout25.put("y_QuotesDetail", 730);
        layout25.put("w_QuotesDetail", 700);
        layout25.put("h_QuotesDetail", 135);
        layout25.put("size_QuotesDetail", 15);

        // Address spans y 865 to 990.
        layout25.put("x_Address", 10);
        layout25.put("y_Address", 865);
        layout25.put("w_Address", 700);
        layout25.put("h_Address", 125);
        layout25.put("size_Address", 15);

        // The row pairs use a 55 pitch with h 97.
        layout25.put("x_Lakhanar1", 10);
        layout25.put("y_Lakhanar1", 565);
        layout25.put("w_Lakhanar1", 350);
        layout25.put("h_Lakhanar1", 97);
        layout25.put("size_Lakhanar1", 15);

        layout25.put("x_Lakhanar2", 10);
        layout25.put("y_Lakhanar2", 620);
        layout25.put("w_Lakhanar2", 350);
        layout25.put("h_Lakhanar2", 97);
        layout25.put("size_Lakhanar2", 15);

        layout25.put("x_Lakhanar3", 10);
        layout25.put("y_Lakhanar3", 675);
        layout25.put("w_Lakhanar3", 350);
        layout25.put("h_Lakhanar3", 97);
        layout25.put("size_Lakhanar3", 15);

        layout25.put("x_piyar_Lakhanar1", 350);
        layout25.put("y_piyar_Lakhanar1", 565);
        layout25.put("w_piyar_Lakhanar1", 350);
        layout25.put("h_piyar_Lakhanar1", 97);
        layout25.put("size_piyar_Lakhanar1", 15);

        layout25.put("x_piyar_Lakhanar2", 350);
        layout25.put("y_piyar_Lakhanar2", 620);
        layout25.put("w_piyar_Lakhanar2", 350);
        layout25.put("h_piyar_Lakhanar2", 97);
        layout25.put("size_piyar_Lakhanar2", 15);

        layout25.put("x_piyar_Lakhanar3", 350);
        layout25.put("y_piyar_Lakhanar3", 675);
        layout25.put("w_piyar_Lakhanar3", 350);
        layout25.put("h_piyar_Lakhanar3", 97);
        layout25.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout25);


        // Index 26 swaps the two row kinds. The piyar_Lakhanar rows run full width above, and the
        // Lakhanar rows move to a right-hand column beside Address. Its userBmp, 140 × 200, is the
        // narrowest in the list.
        HashMap<String, Integer> layout26 = new HashMap<String, Integer>();
        layout26.put("x_userBmp", 297);
        layout26.put("y_userBmp", 128);
        layout26.put("w_userBmp", 140);
        layout26.put("h_userBmp", 200);

        layout26.put("x_formname", 105);
        layout26.put("y_formname", 10);
        layout26.put("w_formname", 510);
        layout26.put("h_formname", 120);
        layout26.put("size_formname", 50);

        layout26.put("x_mrutakname", 10);
        layout26.put("y_mrutakname",305);
        layout26.put("w_mrutakname",700);
        layout26.put("h_mrutakname", 110);
        layout26.put("size_mrutakname", 20);

        layout26.put("x_swargvasdate", 10);
        layout26.put("y_swargvasdate", 360);
        layout26.put("w_swargvasdate", 700);
        layout26.put("h_swargvasdate", 100);
        layout26.put("size_swargvasdate", 15);

        layout26.put("x_AvasanNameDetail", 10);
        layout26.put("y_AvasanNameDetail", 425);
        layout26.put("w_AvasanNameDetail", 700);
        layout26.put("h_AvasanNameDetail", 150);
        layout26.put("size_AvasanNameDetail", 15);

        layout26.put("x_QuotesDetail", 15);
        layout26.put("y_QuotesDetail", 535);
        layout26.put("w_QuotesDetail", 690);
        layout26.put("h_QuotesDetail", 140);
        layout26.put("size_QuotesDetail", 15);

        layout26.put("x_UttarKriyaTime", 355);
        layout26.put("y_UttarKriyaTime", 660);
        layout26.put("w_UttarKriyaTime", 340);
        layout26.put("h_UttarKriyaTime", 125);
        layout26.put("size_UttarKriyaTime", 15);

        // Address takes the left column, x 25 to 375, and is 160 tall (y 825 to 985).
        layout26.put("x_Address", 25);
        layout26.put("y_Address", 825);
        layout26.put("w_Address", 350);
        layout26.put("h_Address", 160);
        layout26.put("size_Address", 15);

        // size_Lakhanar1 to size_Lakhanar3 are 8 here, the only size value below 15 in any map.
        // The rows start at x 350 and are 40 apart (825, 865, 905).
        layout26.put("x_Lakhanar1", 350);
        layout26.put("y_Lakhanar1", 825);
        layout26.put("w_Lakhanar1", 350);
        layout26.put("h_Lakhanar1", 90);
        layout26.put("size_Lakhanar1", 8);

        layout26.put("x_Lakhanar2", 350);
        layout26.put("y_Lakhanar2", 865);
        layout26.put("w_Lakhanar2", 350);
        layout26.put("h_Lakhanar2", 90);
        layout26.put("size_Lakhanar2", 8);

        layout26.put("x_Lakhanar3", 350);
        layout26.put("y_Lakhanar3", 905);
        layout26.put("w_Lakhanar3", 350);
        layout26.put("h_Lakhanar3", 90);
        layout26.put("size_Lakhanar3", 8);

        // piyar_Lakhanar rows span x 25 to 695 and are 30 apart (690, 720, 750), with h 75.
        layout26.put("x_piyar_Lakhanar1", 25);
        layout26.put("y_piyar_Lakhanar1", 690);
        layout26.put("w_piyar_Lakhanar1", 670);
        layout26.put("h_piyar_Lakhanar1", 75);
        layout26.put("size_piyar_Lakhanar1", 15);

        layout26.put("x_piyar_Lakhanar2", 25);
        layout26.put("y_piyar_Lakhanar2", 720);
        layout26.put("w_piyar_Lakhanar2", 670);
        layout26.put("h_piyar_Lakhanar2", 75);
        layout26.put("size_piyar_Lakhanar2", 15);

        layout26.put("x_piyar_Lakhanar3", 25);
        layout26.put("y_piyar_Lakhanar3", 750);
        layout26.put("w_piyar_Lakhanar3", 670);
        layout26.put("h_piyar_Lakhanar3", 75);
        layout26.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout26);


        // Index 27 puts QuotesDetail at y 65, above userBmp (y 210 to 430). In every other map
        // QuotesDetail starts below AvasanNameDetail. userBmp is square here, 220 × 220, and
        // formname starts at y 0.
        HashMap<String, Integer> layout27 = new HashMap<String, Integer>();
        layout27.put("x_userBmp", 255);
        layout27.put("y_userBmp", 210);
        layout27.put("w_userBmp", 220);
        layout27.put("h_userBmp", 220);

        layout27.put("x_formname", 105);
        layout27.put("y_formname", 0);
        layout27.put("w_formname", 510);
        layout27.put("h_formname", 115);
        layout27.put("size_formname", 50);

        layout27.put("x_mrutakname", 10);
        layout27.put("y_mrutakname",410);
        layout27.put("w_mrutakname",700);
        layout27.put("h_mrutakname", 110);
        layout27.put("size_mrutakname", 20);

        layout27.put("x_swargvasdate", 10);
        layout27.put("y_swargvasdate", 465);
        layout27.put("w_swargvasdate", 700);
        layout27.put("h_swargvasdate", 90);
        layout27.put("size_swargvasdate", 15);

        layout27.put("x_AvasanNameDetail", 10);
        layout27.put("y_AvasanNameDetail", 530);
        layout27.put("w_AvasanNameDetail", 695);
        layout27.put("h_AvasanNameDetail", 175);
        layout27.put("size_AvasanNameDetail", 15);

        // QuotesDetail spans y 65 to 225, so it shares vertical range with formname (0 to 115) and
        // userBmp (from 210).
        layout27.put("x_QuotesDetail", 10);
        layout27.put("y_QuotesDetail", 65);
        layout27.put("w_QuotesDetail", 700);
        layout27.put("h_QuotesDetail", 160);
        layout27.put("size_QuotesDetail", 15);

        layout27.put("x_UttarKriyaTime", 365);
        layout27.put("y_UttarKriyaTime", 675);
        layout27.put("w_UttarKriyaTime", 335);
        layout27.put("h_UttarKriyaTime", 125);
        layout27.put("size_UttarKriyaTime", 15);

        layout27.put("x_Address", 10);
        layout27.put("y_Address", 900);
        layout27.put("w_Address", 700);
        layout27.put("h_Address", 100);
        layout27.put("size_Address", 15);


        // The row pairs start at 715, 770 and 825 with h 100, taller than the 97 used in most of
        // this group.
        layout27.put("x_Lakhanar1", 10);
        layout27.put("y_Lakhanar1", 715);
        layout27.put("w_Lakhanar1", 350);
        layout27.put("h_Lakhanar1", 100);
        layout27.put("size_Lakhanar1", 15);

        layout27.put("x_Lakhanar2", 10);
        layout27.put("y_Lakhanar2", 770);
        layout27.put("w_Lakhanar2", 350);
        layout27.put("h_Lakhanar2", 100);
        layout27.put("size_Lakhanar2", 15);

        layout27.put("x_Lakhanar3", 10);
        layout27.put("y_Lakhanar3", 825);
        layout27.put("w_Lakhanar3", 350);
        layout27.put("h_Lakhanar3", 100);
        layout27.put("size_Lakhanar3", 15);

        layout27.put("x_piyar_Lakhanar1", 350);
        layout27.put("y_piyar_Lakhanar1", 715);
        layout27.put("w_piyar_Lakhanar1", 350);
        layout27.put("h_piyar_Lakhanar1", 100);
        layout27.put("size_piyar_Lakhanar1", 15);

        layout27.put("x_piyar_Lakhanar2", 350);
        layout27.put("y_piyar_Lakhanar2", 770);
        layout27.put("w_piyar_Lakhanar2", 350);
        layout27.put("h_piyar_Lakhanar2", 100);
        layout27.put("size_piyar_Lakhanar2", 15);

        layout27.put("x_piyar_Lakhanar3", 350);
        layout27.put("y_piyar_Lakhanar3", 825);
        layout27.put("w_piyar_Lakhanar3", 350);
        layout27.put("h_piyar_Lakhanar3", 100);
        layout27.put("size_piyar_Lakhanar3", 15);

        layouts.add(layout27);


        // Index 28. userBmp is 162 × 235, and formname is 110 tall from y 0.
        HashMap<String, Integer> layout28 = new HashMap<String, Integer>();
        layout28.put("x_userBmp", 282);
        layout28.put("y_userBmp", 98);
        layout28.put("w_userBmp", 162);
        layout28.put("h_userBmp", 235);

        layout28.put("x_formname", 105);
        layout28.put("y_formname", 0);
        layout28.put("w_formname", 510);
        layout28.put("h_formname", 110);
        layout28.put("size_formname", 50);

        layout28.put("x_mrutakname", 15);
        layout28.put("y_mrutakname",315);
        layout28.put("w_mrutakname",690);
        layout28.put("h_mrutakname", 110);
        layout28.put("size_mrutakname", 20);

        layout28.put("x_swargvasdate", 15);
        layout28.put("y_swargvasdate", 365);
        layout28.put("w_swargvasdate", 690);
        layout28.put("h_swargvasdate", 100);
        layout28.put("size_swargvasdate", 15);

        layout28.put("x_AvasanNameDetail", 15);
        layout28.put("y_AvasanNameDetail", 440);
        layout28.put("w_AvasanNameDetail", 690);
        layout28.put("h_AvasanNameDetail", 160);
        layout28.put("size_AvasanNameDetail", 15);

        // QuotesDetail moves below the row pairs to y 765 and ends at 905, five after Address
        // starts at 900.
        layout28.put("x_QuotesDetail", 15);
        layout28.put("y_QuotesDetail", 765);
        layout28.put("w_QuotesDetail", 690);
        layout28.put("h_QuotesDetail", 140);
        layout28.put("size_QuotesDetail", 15);

        layout28.put("x_UttarKriyaTime", 365);
        layout28.put("y_UttarKriyaTime", 650);
        layout28.put("w_UttarKriyaTime", 335);
        layout28.put("h_UttarKriyaTime", 130);
        layout28.put("size_UttarKriyaTime", 15);

        layout28.put("x_Address", 25);
        layout28.put("y_Address", 900);
        layout28.put("w_Address", 670);
        layout28.put("h_Address", 95);
        layout28.put("size_Address", 15);

        // The row pairs start 45 apart (620, 665, 710) with h 95.
        layout28.put("x_Lakhanar1", 10);
        layout28.put("y_Lakhanar1", 620);
        layout28.put("w_Lakhanar1", 350);
        layout28.put("h_Lakhanar1", 95);
        layout28.put("size_Lakhanar1", 15);

        layout28.put("x_Lakhanar2", 10);
        layout28.put("y_Lakhanar2", 665);
        layout28.put("w_Lakhanar2", 350);
        layout28.put("h_Lakhanar2", 95);
        layout28.put("size_Lakhanar2", 15);

        layout28.put("x_Lakhanar3", 10);
        layout28.put("y_Lakhanar3", 710);
        layout28.put("w_Lakhanar3", 350);
        layout28.put("h_Lakhanar3", 95);
        layout28.put("size_Lakhanar3", 15);

        layout28.put("x_piyar_Lakhanar1", 350);
        layout28.put("y_piyar_Lakhanar1", 620);
        layout28.put("w_piyar_Lakhanar1", 350);
        layout28.put("h_piyar_Lakhanar1", 95);
        layout28.put("size_piyar_Lakhanar1", 15);

        layout28.put("x_piyar_Lakhanar2", 350);
        layout28.put("y_piyar_Lakhanar2", 665);
        layout28.put("w_piyar_Lakhanar2", 350);
        layout28.put("h_piyar_Lakhanar2", 95);
        layout28.put("size_piyar_Lakhanar2", 15);

        layout28.put("x_piyar_Lakhanar3", 350);
        layout28.put("y_piyar_Lakhanar3", 710);
        layout28.put("w_piyar_Lakhanar3", 350);
        layout28.put("h_piyar_Lakhanar3", 95);
        layout28.put("size_piyar_Lakhanar3", 15);


        layouts.add(layout28);


        // Index 29, the highest index getLayout can return. userBmp is 182 × 228 and formname
        // starts at y −5.
        HashMap<String, Integer> layout29 = new HashMap<String, Integer>();
        layout29.put("x_userBmp", 272);
        layout29.put("y_userBmp", 85);
        layout29.put("w_userBmp", 182);
        layout29.put("h_userBmp", 228);

        layout29.put("x_formname", 105);
        layout29.put("y_formname", -5);
        layout29.put("w_formname", 510);
        layout29.put("h_formname", 120);
        layout29.put("size_formname", 50);

        layout29.put("x_mrutakname", 10);
        layout29.put("y_mrutakname",310);
        layout29.put("w_mrutakname",700);
        layout29.put("h_mrutakname", 110);
        layout29.put("size_mrutakname", 20);

        layout29.put("x_swargvasdate", 10);
        layout29.put("y_swargvasdate", 360);
        layout29.put("w_swargvasdate", 700);
        layout29.put("h_swargvasdate", 100);
        layout29.put("size_swargvasdate", 15);

        layout29.put("x_AvasanNameDetail", 10);
        layout29.put("y_AvasanNameDetail", 415);
        layout29.put("w_AvasanNameDetail", 700);
        layout29.put("h_AvasanNameDetail", 170);
        layout29.put("size_AvasanNameDetail", 15);

        layout29.put("x_QuotesDetail", 10);
        layout29.put("y_QuotesDetail", 550);
        layout29.put("w_QuotesDetail", 700);
        layout29.put("h_QuotesDetail", 185);
        layout29.put("size_QuotesDetail", 15);

        // UttarKriyaTime is the full-width band from index 9, at y 605 to 700. QuotesDetail spans
        // 550 to 735 around it.
        layout29.put("x_UttarKriyaTime", 10);
        layout29.put("y_UttarKriyaTime", 605);
        layout29.put("w_UttarKriyaTime", 700);
        layout29.put("h_UttarKriyaTime", 95);
        layout29.put("size_UttarKriyaTime", 15);

        // Address spans x 25 to 700 and y 905 to 1005.
        layout29.put("x_Address", 25);
        layout29.put("y_Address", 905);
        layout29.put("w_Address", 675);
        layout29.put("h_Address", 100);
        layout29.put("size_Address", 15);

        // The row pairs are 50 apart: 745, 795, 845.
        layout29.put("x_Lakhanar1", 10);
        layout29.put("y_Lakhanar1", 745);
        layout29.put("w_Lakhanar1", 350);
        layout29.put("h_Lakhanar1", 95);
        layout29.put("size_Lakhanar1", 15);

        layout29.put("x_Lakhanar2", 10);
        layout29.put("y_Lakhanar2", 795);
        layout29.put("w_Lakhanar2", 350);
        layout29.put("h_Lakhanar2", 95);
        layout29.put("size_Lakhanar2", 15);

        layout29.put("x_Lakhanar3", 10);
        layout29.put("y_Lakhanar3", 845);
        layout29.put("w_Lakhanar3", 350);
        layout29.put("h_Lakhanar3", 95);
        layout29.put("size_Lakhanar3", 15);

        layout29.put("x_piyar_Lakhanar1", 350);
        layout29.put("y_piyar_Lakhanar1", 745);
        layout29.put("w_piyar_Lakhanar1", 350);
        layout29.put("h_piyar_Lakhanar1", 95);
        layout29.put("size_piyar_Lakhanar1", 15);

        layout29.put("x_piyar_Lakhanar2", 350);
        layout29.put("y_piyar_Lakhanar2", 795);
        layout29.put("w_piyar_Lakhanar2", 350);
        layout29.put("h_piyar_Lakhanar2", 95);
        layout29.put("size_piyar_Lakhanar2", 15);

        layout29.put("x_piyar_Lakhanar3", 350);
        layout29.put("y_piyar_Lakhanar3", 845);
        layout29.put("w_piyar_Lakhanar3", 350);
        layout29.put("h_piyar_Lakhanar3", 95);
        layout29.put("size_piyar_Lakhanar3", 15);

        // After this add the list holds thirty maps at indices 0 to 29, and it stays that way
        // until the next call replaces it.
        layouts.add(layout29);


        // Returns the stored map itself, not a copy. A caller's changes to it live only until the
        // next call rebuilds the list. ArrayList.get throws IndexOutOfBoundsException for an index
        // below 0 or above 29, and that happens only after all thirty maps have been built.
        return layouts.get(index);
    }
}

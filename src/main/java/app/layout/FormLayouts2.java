/*
 * Supplies fixed box placements for twenty form designs: getLayout builds all twenty maps on every
 * call and returns the one at the requested position. Each map names a box by a suffix, such as
 * formname or Address, and stores its left edge under x_, its top under y_, its width under w_ and
 * its height under h_. Text boxes also carry a size_ value, while userBmp has only the four box
 * keys. The static layouts list is replaced at the start of each call, so a map returned by one
 * call is never reused by a later call. Valid indexes run from 0 to 19.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no instance state, so callers use the static getLayout without constructing the class.
 */
public class FormLayouts2 {

    /**
     * Starts as null and stays null until the first getLayout call. After that it holds the twenty
     * maps built by the most recent call, because each call replaces the list instead of appending
     * to it.
     */
    static ArrayList<HashMap<String, Integer>> layouts = null;
    /**
     * Rebuilds every map and only then indexes into the list, so a call costs the same whatever
     * index is asked for. An index below 0 or above 19 makes ArrayList.get throw
     * IndexOutOfBoundsException after all the building is done. Nineteen maps hold the same 54
     * keys; the map at index 10 holds 49, and HashMap.get returns null for any key a map lacks.
     */
    public static HashMap<String, Integer> getLayout(int index){

        // Without this, the first call would throw NullPointerException on add, since the field
        // starts as null. Later calls would also keep appending twenty more maps each time.
        layouts = new ArrayList<>();
        //1
        HashMap<String, Integer> map = new HashMap<>();
            // Index 0. The userBmp box spans x 273 to 446 (273 + 173) and y 128 to 343 (128 +
            // 215), so it is taller than it is wide.
            map.put("x_userBmp", 273);
            map.put("y_userBmp", 128);
                map.put("w_userBmp", 173);
                map.put("h_userBmp", 215);


            // Index 0 and index 10 start formname at x 90; the other eighteen entries use x 100.
            // Here its right edge is 630 (90 + 540).
            map.put("x_formname", 90);
            map.put("y_formname", 12);
                map.put("w_formname", 540);
                map.put("h_formname", 110);
                // In this entry size_ is 20 for formname and mrutakname and 15 for every other
                // text box. It is stored separately from h_: this box is 110 high but has size 20.
                map.put("size_formname", 20);


            // mrutakname runs from y 310 to 425 (310 + 115), past the swargvasdate top of 360.
            // Nothing here requires boxes to be disjoint, and many entries overlap.
            map.put("x_mrutakname", 45);
            map.put("y_mrutakname", 310);
                map.put("w_mrutakname", 640);
                map.put("h_mrutakname", 115);
                map.put("size_mrutakname", 20);

            // swargvasdate spans x 50 to 670 (50 + 620), matching the right edge of the two detail
            // boxes below.
            map.put("x_swargvasdate", 50);
            map.put("y_swargvasdate", 360);
                map.put("w_swargvasdate", 620);
                map.put("h_swargvasdate", 100);
                map.put("size_swargvasdate", 15);


            // AvasanNameDetail spans y 415 to 565, and QuotesDetail starts at 510, so the two
            // overlap by 55.
            map.put("x_AvasanNameDetail", 50);
            map.put("y_AvasanNameDetail", 415);
                map.put("w_AvasanNameDetail", 620);
                map.put("h_AvasanNameDetail", 150);
                map.put("size_AvasanNameDetail", 15);


            // QuotesDetail is 160 high, so its bottom is 670 (510 + 160), five above the
            // UttarKriyaTime top of 675.
            map.put("x_QuotesDetail", 50);
            map.put("y_QuotesDetail", 510);
                map.put("w_QuotesDetail", 620);
                map.put("h_QuotesDetail", 160);
                map.put("size_QuotesDetail", 15);



            // Below this point the entry uses two columns. UttarKriyaTime and Address sit at x
            // 340, and the three Lakhanar boxes sit at x 50. The Lakhanar boxes are 330 wide, so
            // the left column ends at 380, past the right column's start of 340.
            map.put("x_UttarKriyaTime", 340);
            map.put("y_UttarKriyaTime", 675);
                map.put("w_UttarKriyaTime", 330);
                map.put("h_UttarKriyaTime", 130);
                map.put("size_UttarKriyaTime", 15);


            // UttarKriyaTime ends at 805 (675 + 130) and Address starts at 800, so they overlap by
            // 5.
            map.put("x_Address", 340);
            map.put("y_Address",800 );
               map.put("w_Address", 330);
               map.put("h_Address", 140);
               map.put("size_Address", 15);


           // The Lakhanar tops step 680, 750 and 820, 70 apart, while each box is 120 high.
           // Neighbouring boxes therefore overlap by 50.
           map.put("x_Lakhanar1", 50);
           map.put("y_Lakhanar1", 680);
               map.put("w_Lakhanar1", 330);
               map.put("h_Lakhanar1", 120);
               map.put("size_Lakhanar1", 15);




            map.put("x_Lakhanar2", 50);
            map.put("y_Lakhanar2", 750);
                map.put("w_Lakhanar2", 330);
                map.put("h_Lakhanar2",120 );
                map.put("size_Lakhanar2", 15);


           // Lakhanar3 ends at 940 (820 + 120), the same bottom edge as Address (800 + 140).
           map.put("x_Lakhanar3", 50);
           map.put("y_Lakhanar3",820 );
               map.put("w_Lakhanar3", 330);
               map.put("h_Lakhanar3", 120);
               map.put("size_Lakhanar3", 15);


        // The order of these add calls fixes each map's index, so moving a block changes which
        // index returns it.
        layouts.add(map);


        //2
        map = new HashMap<>();
        // Index 1. userBmp is a 201 by 201 square at (259, 95), so its right edge is 460 and its
        // bottom is 296.
        map.put("x_userBmp", 259);
        map.put("y_userBmp", 95);
        map.put("w_userBmp", 201);
        map.put("h_userBmp", 201);


        map.put("x_formname", 100);
        // A negative y is stored as it is; with h_ 120, this formname box spans y -20 to 100.
        map.put("y_formname", -20);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 290);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        // swargvasdate starts at x 15 and widens to 690, reaching 705.
        map.put("x_swargvasdate", 15);
        map.put("y_swargvasdate", 345);
        map.put("w_swargvasdate", 690);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        // AvasanNameDetail ends at 550 (410 + 140), which overlaps QuotesDetail, starting at 520,
        // by 30. Both boxes share x 35 and width 650.
        map.put("x_AvasanNameDetail", 35);
        map.put("y_AvasanNameDetail", 410);
        map.put("w_AvasanNameDetail", 650);
        map.put("h_AvasanNameDetail", 140);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 35);
        map.put("y_QuotesDetail", 520);
        map.put("w_QuotesDetail", 650);
        map.put("h_QuotesDetail", 140);
        map.put("size_QuotesDetail", 15);



        // The right column moves to x 360. UttarKriyaTime ends at 792 (662 + 130), two below the
        // Address top of 790.
        map.put("x_UttarKriyaTime", 360);
        map.put("y_UttarKriyaTime", 662);
        map.put("w_UttarKriyaTime", 320);
        map.put("h_UttarKriyaTime", 130);
        map.put("size_UttarKriyaTime", 15);


        // Address reaches x 700 (360 + 340), 20 further right than UttarKriyaTime above it.
        map.put("x_Address", 360);
        map.put("y_Address",790 );
        map.put("w_Address", 340);
        map.put("h_Address", 140);
        map.put("size_Address", 15);


        // The left column moves to x 30 with width 350, still ending at 380. Its tops step 670,
        // 740 and 815.
        map.put("x_Lakhanar1", 30);
        map.put("y_Lakhanar1", 670);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 120);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 30);
        map.put("y_Lakhanar2", 740);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",120 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 30);
        map.put("y_Lakhanar3",815 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 120);
        map.put("size_Lakhanar3", 15);


        // Index 1 is added with the same 54 keys as index 0, only with different values.
        layouts.add(map);

        //3
        map = new HashMap<>();
        // Index 2. userBmp is a 197 by 197 square at (262, 106), ending at x 459 and y 303.
        map.put("x_userBmp", 262);
        map.put("y_userBmp", 106);
        map.put("w_userBmp", 197);
        map.put("h_userBmp", 197);


        map.put("x_formname", 100);
        // formname starts at y -5 and ends at 115.
        map.put("y_formname", -5);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 270);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        // swargvasdate spans x 10 to 710, five short of the widest boxes in this entry.
        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 320);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 35);
        map.put("y_AvasanNameDetail", 390);
        map.put("w_AvasanNameDetail", 650);
        map.put("h_AvasanNameDetail", 145);
        map.put("size_AvasanNameDetail", 15);


        // QuotesDetail spans y 487 to 632, overlapping AvasanNameDetail (390 to 535) by 48.
        map.put("x_QuotesDetail", 45);
        map.put("y_QuotesDetail", 487);
        map.put("w_QuotesDetail", 635);
        map.put("h_QuotesDetail", 145);
        map.put("size_QuotesDetail", 15);



        // This entry uses no columns below QuotesDetail. UttarKriyaTime, Address and the three
        // Lakhanar boxes all start at x 10 or 15 with width 700.
        map.put("x_UttarKriyaTime", 15);
        map.put("y_UttarKriyaTime", 630);
        map.put("w_UttarKriyaTime", 700);
        map.put("h_UttarKriyaTime", 90);
        map.put("size_UttarKriyaTime", 15);


        // Address is written before the Lakhanar boxes but sits below them at y 850. Placement
        // follows the y_ values, not the order of the puts. It spans 850 to 970 and overlaps
        // Lakhanar3 (780 to 865) by 15.
        map.put("x_Address", 10);
        map.put("y_Address",850 );
        map.put("w_Address", 700);
        map.put("h_Address", 120);
        map.put("size_Address", 15);


        // The Lakhanar tops step by 40 (700, 740, 780) with heights of 85, so each overlaps the
        // next by 45.
        map.put("x_Lakhanar1", 10);
        map.put("y_Lakhanar1", 700);
        map.put("w_Lakhanar1", 700);
        map.put("h_Lakhanar1", 85);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 10);
        map.put("y_Lakhanar2", 740);
        map.put("w_Lakhanar2", 700);
        map.put("h_Lakhanar2",85 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 10);
        map.put("y_Lakhanar3",780 );
        map.put("w_Lakhanar3", 700);
        map.put("h_Lakhanar3", 85);
        map.put("size_Lakhanar3", 15);


        // Index 2 is added.
        layouts.add(map);

        //4
        map = new HashMap<>();
        // Index 3. Its userBmp, 252 by 264 at (235, 72), is the largest in the table and is
        // matched only by index 13. It ends at x 487 and y 336.
        map.put("x_userBmp", 235);
        map.put("y_userBmp", 72);
        map.put("w_userBmp", 252);
        map.put("h_userBmp", 264);


        map.put("x_formname", 100);
        // y -25 is the lowest formname top in the table, also used by index 13.
        map.put("y_formname", -25);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 330);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        // swargvasdate spans y 385 to 485, overlapping AvasanNameDetail, which starts at 460, by
        // 25.
        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 385);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 35);
        map.put("y_AvasanNameDetail", 460);
        map.put("w_AvasanNameDetail", 650);
        map.put("h_AvasanNameDetail", 145);
        map.put("size_AvasanNameDetail", 15);


        // QuotesDetail spans x 20 to 690 and y 545 to 690.
        map.put("x_QuotesDetail", 20);
        map.put("y_QuotesDetail", 545);
        map.put("w_QuotesDetail", 670);
        map.put("h_QuotesDetail", 145);
        map.put("size_QuotesDetail", 15);



        // UttarKriyaTime at x 350 with width 400 reaches x 750. Address has the same x and width,
        // so it does too.
        map.put("x_UttarKriyaTime", 350);
        map.put("y_UttarKriyaTime", 695);
        map.put("w_UttarKriyaTime", 400);
        map.put("h_UttarKriyaTime", 135);
        map.put("size_UttarKriyaTime", 15);


        // Address starts at 835, five above the UttarKriyaTime bottom of 830 (695 + 135)... it
        // sits just below it and ends at 985.
        map.put("x_Address", 350);
        map.put("y_Address",835 );
        map.put("w_Address", 400);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        // Lakhanar1 starts at x 15 while Lakhanar2 and Lakhanar3 start at 10, so the left column's
        // boxes do not share one x.
        map.put("x_Lakhanar1", 15);
        map.put("y_Lakhanar1", 705);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 115);
        map.put("size_Lakhanar1", 15);




        // The tops step 705, 780 and 860 with height 115. Each box overlaps the next by 40 and
        // then 35.
        map.put("x_Lakhanar2", 10);
        map.put("y_Lakhanar2", 780);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",115 );
        map.put("size_Lakhanar2", 15);


        // Lakhanar3 ends at 975 (860 + 115).
        map.put("x_Lakhanar3", 10);
        map.put("y_Lakhanar3",860 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 115);
        map.put("size_Lakhanar3", 15);


        // Index 3 is added.
        layouts.add(map);

        //5
        map = new HashMap<>();
        // Index 4. userBmp is 251 wide and 250 high at (235, 106), ending at x 486 and y 356.
        map.put("x_userBmp", 235);
        map.put("y_userBmp", 106);
        map.put("w_userBmp", 251);
        map.put("h_userBmp", 250);


        map.put("x_formname", 100);
        map.put("y_formname", -4);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        // mrutakname starts at y 290, above the userBmp bottom of 356, so the two boxes share rows
        // 290 to 356.
        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 290);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        // swargvasdate spans x 40 to 690 (40 + 650).
        map.put("x_swargvasdate", 40);
        map.put("y_swargvasdate", 340);
        map.put("w_swargvasdate", 650);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        // AvasanNameDetail and QuotesDetail share x 20, width 670 and height 150. The first ends
        // at 555, overlapping the second, which starts at 500, by 55.
        map.put("x_AvasanNameDetail", 20);
        map.put("y_AvasanNameDetail", 405);
        map.put("w_AvasanNameDetail", 670);
        map.put("h_AvasanNameDetail", 150);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 20);
        map.put("y_QuotesDetail", 500);
        map.put("w_QuotesDetail", 670);
        map.put("h_QuotesDetail", 150);
        map.put("size_QuotesDetail", 15);



        // UttarKriyaTime ends at 794 (667 + 127), leaving a gap of 16 before Address at 810.
        map.put("x_UttarKriyaTime", 350);
        map.put("y_UttarKriyaTime", 667);
        map.put("w_UttarKriyaTime", 350);
        map.put("h_UttarKriyaTime", 127);
        map.put("size_UttarKriyaTime", 15);


        // Address starts at x 340, ten left of UttarKriyaTime, and reaches 710.
        map.put("x_Address", 340);
        map.put("y_Address",810 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        // The tops step 670, 740 and 815 with height 110, so the neighbouring boxes overlap by 40
        // and 35.
        map.put("x_Lakhanar1", 30);
        map.put("y_Lakhanar1", 670);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 110);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 30);
        map.put("y_Lakhanar2", 740);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",110 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 30);
        map.put("y_Lakhanar3",815 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 110);
        map.put("size_Lakhanar3", 15);


        // Index 4 is added.
        layouts.add(map);

        //6
        map = new HashMap<>();
        // Index 5. Its userBmp is 227 wide but only 182 high, so it ends at y 289 (107 + 182).
        map.put("x_userBmp", 246);
        map.put("y_userBmp", 107);
        map.put("w_userBmp", 227);
        map.put("h_userBmp", 182);


        map.put("x_formname", 100);
        map.put("y_formname", -3);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        // mrutakname starts at y 240, the highest mrutakname top in the table, matched only by
        // index 15.
        map.put("y_mrutakname", 240);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 300);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        // At 165 high, AvasanNameDetail is the tallest of its kind, matched only by index 15. It
        // ends at 530, overlapping QuotesDetail (495 to 630) by 35.
        map.put("x_AvasanNameDetail", 10);
        map.put("y_AvasanNameDetail", 365);
        map.put("w_AvasanNameDetail", 700);
        map.put("h_AvasanNameDetail", 165);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 10);
        map.put("y_QuotesDetail", 495);
        map.put("w_QuotesDetail", 700);
        map.put("h_QuotesDetail", 135);
        map.put("size_QuotesDetail", 15);



        // Like index 2, this entry uses no columns below QuotesDetail. UttarKriyaTime spans x 10
        // to 710 and y 620 to 715.
        map.put("x_UttarKriyaTime", 10);
        map.put("y_UttarKriyaTime", 620);
        map.put("w_UttarKriyaTime", 700);
        map.put("h_UttarKriyaTime", 95);
        map.put("size_UttarKriyaTime", 15);


        // Address spans y 850 to 950, below all three Lakhanar boxes.
        map.put("x_Address", 10);
        map.put("y_Address",850 );
        map.put("w_Address", 700);
        map.put("h_Address", 100);
        map.put("size_Address", 15);


        // The Lakhanar boxes span x 30 to 680. Their tops step 700, 738 and 775 with height 90, so
        // neighbours overlap by 52 and 53.
        map.put("x_Lakhanar1", 30);
        map.put("y_Lakhanar1", 700);
        map.put("w_Lakhanar1", 650);
        map.put("h_Lakhanar1", 90);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 30);
        map.put("y_Lakhanar2", 738);
        map.put("w_Lakhanar2", 650);
        map.put("h_Lakhanar2",90 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 30);
        map.put("y_Lakhanar3",775 );
        map.put("w_Lakhanar3", 650);
        map.put("h_Lakhanar3", 90);
        map.put("size_Lakhanar3", 15);


        // Index 5 is added.
        layouts.add(map);


        //7
        map = new HashMap<>();
        // Index 6. userBmp is a 216 by 216 square at (253, 110), ending at x 469 and y 326.
        map.put("x_userBmp", 253);
        map.put("y_userBmp", 110);
        map.put("w_userBmp", 216);
        map.put("h_userBmp", 216);


        map.put("x_formname", 100);
        // A positive formname y of 5 gives a box from 5 to 125.
        map.put("y_formname", 5);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 305);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 360);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        // AvasanNameDetail ends at x 705 (15 + 690), while QuotesDetail, from the same x, ends at
        // 715.
        map.put("x_AvasanNameDetail", 15);
        map.put("y_AvasanNameDetail", 420);
        map.put("w_AvasanNameDetail", 690);
        map.put("h_AvasanNameDetail", 150);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 15);
        map.put("y_QuotesDetail", 495);
        map.put("w_QuotesDetail", 700);
        map.put("h_QuotesDetail", 150);
        map.put("size_QuotesDetail", 15);



        // In this entry UttarKriyaTime starts at x 355 but Address starts at 340. UttarKriyaTime
        // ends at 782, overlapping Address, which starts at 780, by 2.
        map.put("x_UttarKriyaTime", 355);
        map.put("y_UttarKriyaTime", 645);
        map.put("w_UttarKriyaTime", 340);
        map.put("h_UttarKriyaTime", 137);
        map.put("size_UttarKriyaTime", 15);


        map.put("x_Address", 340);
        map.put("y_Address",780 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        // Lakhanar1 is 105 high while Lakhanar2 and Lakhanar3 are 110, all 350 wide from x 20.
        map.put("x_Lakhanar1", 20);
        map.put("y_Lakhanar1", 650);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 105);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 20);
        map.put("y_Lakhanar2", 720);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",110 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 20);
        map.put("y_Lakhanar3",795 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 110);
        map.put("size_Lakhanar3", 15);


        // Index 6 is added.
        layouts.add(map);

        //8
        map = new HashMap<>();
        // Index 7. Its userBmp, 167 by 167 at (277, 118), is the smallest in the table, matched
        // only by index 17. It ends at x 444 and y 285.
        map.put("x_userBmp", 277);
        map.put("y_userBmp", 118);
        map.put("w_userBmp", 167);
        map.put("h_userBmp", 167);


        map.put("x_formname", 100);
        // formname starts at exactly 0.
        map.put("y_formname", 0);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 300);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 115);
        map.put("size_mrutakname", 20);

        // swargvasdate spans x 5 to 715, the widest swargvasdate in the table, matched only by
        // index 17.
        map.put("x_swargvasdate", 5);
        map.put("y_swargvasdate", 355);
        map.put("w_swargvasdate", 710);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 15);
        map.put("y_AvasanNameDetail", 410);
        map.put("w_AvasanNameDetail", 690);
        map.put("h_AvasanNameDetail", 145);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 20);
        map.put("y_QuotesDetail", 485);
        map.put("w_QuotesDetail", 690);
        map.put("h_QuotesDetail", 145);
        map.put("size_QuotesDetail", 15);



        // UttarKriyaTime ends at 777 (640 + 137), leaving a gap of 13 before Address at 790.
        map.put("x_UttarKriyaTime", 350);
        map.put("y_UttarKriyaTime", 640);
        map.put("w_UttarKriyaTime", 335);
        map.put("h_UttarKriyaTime", 137);
        map.put("size_UttarKriyaTime", 15);


        map.put("x_Address", 340);
        map.put("y_Address",790 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        // The left column moves to x 10. Its tops step 645, 720 and 800, and its heights are 105,
        // 110 and 110.
        map.put("x_Lakhanar1", 10);
        map.put("y_Lakhanar1", 645);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 105);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 10);
        map.put("y_Lakhanar2", 720);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",110 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 10);
        map.put("y_Lakhanar3",800 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 110);
        map.put("size_Lakhanar3", 15);


        // Index 7 is added.
        layouts.add(map);


        //9
        map = new HashMap<>();
        // Index 8. userBmp is a 184 by 184 square at (268, 97), ending at x 452 and y 281.
        map.put("x_userBmp", 268);
        map.put("y_userBmp", 97);
        map.put("w_userBmp", 184);
        map.put("h_userBmp", 184);


        map.put("x_formname", 100);
        map.put("y_formname", 10);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 310);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 115);
        map.put("size_mrutakname", 20);

        // swargvasdate is 105 high here, spanning y 368 to 473.
        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 368);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 105);
        map.put("size_swargvasdate", 15);


        // AvasanNameDetail spans x 3 to 718 (3 + 715) and y 440 to 580.
        map.put("x_AvasanNameDetail", 3);
        map.put("y_AvasanNameDetail", 440);
        map.put("w_AvasanNameDetail", 715);
        map.put("h_AvasanNameDetail", 140);
        map.put("size_AvasanNameDetail", 15);


        // QuotesDetail starts at 545 and overlaps AvasanNameDetail by 35. It ends at 670, five
        // above UttarKriyaTime.
        map.put("x_QuotesDetail", 5);
        map.put("y_QuotesDetail", 545);
        map.put("w_QuotesDetail", 700);
        map.put("h_QuotesDetail", 125);
        map.put("size_QuotesDetail", 15);



        // UttarKriyaTime starts at x 365 and Address at 340. Their rows overlap from 800 to 805,
        // since UttarKriyaTime ends at 805 (675 + 130).
        map.put("x_UttarKriyaTime", 365);
        map.put("y_UttarKriyaTime", 675);
        map.put("w_UttarKriyaTime", 335);
        map.put("h_UttarKriyaTime", 130);
        map.put("size_UttarKriyaTime", 15);


        map.put("x_Address", 340);
        map.put("y_Address",800 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        // The Lakhanar tops step 675, 740 and 805, 65 apart, with height 105, so neighbours
        // overlap by 40.
        map.put("x_Lakhanar1", 15);
        map.put("y_Lakhanar1", 675);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 105);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 15);
        map.put("y_Lakhanar2", 740);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",105 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 15);
        map.put("y_Lakhanar3",805 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 105);
        map.put("size_Lakhanar3", 15);


        // Index 8 is added.
        layouts.add(map);

        //10
        map = new HashMap<>();
        // Index 9. userBmp is 198 wide and 211 high at (261, 65), ending at y 276.
        map.put("x_userBmp", 261);
        map.put("y_userBmp", 65);
        map.put("w_userBmp", 198);
        map.put("h_userBmp", 211);


        map.put("x_formname", 100);
        // formname spans y -22 to 98.
        map.put("y_formname", -22);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        // mrutakname starts at y 250, above the userBmp bottom of 276.
        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 250);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 310);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        // With x 0 and width 720, AvasanNameDetail spans x 0 to 720. QuotesDetail below has the
        // same span.
        map.put("x_AvasanNameDetail", 0);
        map.put("y_AvasanNameDetail", 365);
        map.put("w_AvasanNameDetail", 720);
        map.put("h_AvasanNameDetail", 140);
        map.put("size_AvasanNameDetail", 15);


        // QuotesDetail starts at 435, overlapping AvasanNameDetail (365 to 505) by 70.
        map.put("x_QuotesDetail", 0);
        map.put("y_QuotesDetail", 435);
        map.put("w_QuotesDetail", 720);
        map.put("h_QuotesDetail", 140);
        map.put("size_QuotesDetail", 15);



        // Like indexes 2 and 5, this entry uses no columns below QuotesDetail. UttarKriyaTime
        // spans y 570 to 675.
        map.put("x_UttarKriyaTime", 10);
        map.put("y_UttarKriyaTime", 570);
        map.put("w_UttarKriyaTime", 700);
        map.put("h_UttarKriyaTime", 105);
        map.put("size_UttarKriyaTime", 15);


        // Address spans 840 to 960 and overlaps Lakhanar3 (760 to 845) by 5.
        map.put("x_Address", 10);
        map.put("y_Address",840 );
        map.put("w_Address", 700);
        map.put("h_Address", 120);
        map.put("size_Address", 15);


        // The Lakhanar boxes span x 20 to 700. Their tops step 660, 710 and 760 with height 85, so
        // neighbours overlap by 35.
        map.put("x_Lakhanar1", 20);
        map.put("y_Lakhanar1", 660);
        map.put("w_Lakhanar1", 680);
        map.put("h_Lakhanar1", 85);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 20);
        map.put("y_Lakhanar2", 710);
        map.put("w_Lakhanar2", 680);
        map.put("h_Lakhanar2",85 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 20);
        map.put("y_Lakhanar3",760 );
        map.put("w_Lakhanar3", 680);
        map.put("h_Lakhanar3", 85);
        map.put("size_Lakhanar3", 15);


        // Index 9 is added. Each of the next ten blocks repeats most values of the block ten
        // places earlier, and every one of them changes y_Address.
        layouts.add(map);



        //1 bad corner
        map = new HashMap<>();
        // Index 10. userBmp and the formname box match index 0, but the text sizes do not.
        // formname and mrutakname get size 50 and swargvasdate gets 20, against 20, 20 and 15 at
        // index 0.
        map.put("x_userBmp", 273);
        map.put("y_userBmp", 128);
        map.put("w_userBmp", 173);
        map.put("h_userBmp", 215);


        map.put("x_formname", 90);
        map.put("y_formname", 12);
        map.put("w_formname", 540);
        map.put("h_formname", 110);
        map.put("size_formname", 50);


        // mrutakname is 105 high here, ending at 415, 10 less than at index 0.
        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 310);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 105);
        map.put("size_mrutakname", 50);

        // swargvasdate moves to x 40 and widens to 640, so it now ends at 680. It is 95 high.
        map.put("x_swargvasdate", 40);
        map.put("y_swargvasdate", 360);
        map.put("w_swargvasdate", 640);
        map.put("h_swargvasdate", 95);
        map.put("size_swargvasdate", 20);


        // AvasanNameDetail and QuotesDetail move to x 45 with width 635, ending at 680. They also
        // move down 10, to y 425 and 520.
        map.put("x_AvasanNameDetail", 45);
        map.put("y_AvasanNameDetail", 425);
        map.put("w_AvasanNameDetail", 635);
        map.put("h_AvasanNameDetail", 150);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 45);
        map.put("y_QuotesDetail", 520);
        map.put("w_QuotesDetail", 635);
        map.put("h_QuotesDetail", 160);
        map.put("size_QuotesDetail", 15);




        // This entry has no UttarKriyaTime keys, so HashMap.get returns null for them. Unboxing
        // such a null into an int throws NullPointerException. Address moves up to y 680, from 800
        // at index 0.
        map.put("x_Address", 340);
        map.put("y_Address",680 );
        map.put("w_Address", 330);
        map.put("h_Address", 140);
        map.put("size_Address", 15);


        // The three Lakhanar boxes match index 0. Lakhanar1 (x 50 to 380, y 680 to 800) and
        // Address (x 340 to 670, y 680 to 820) therefore share the band x 340 to 380.
        map.put("x_Lakhanar1", 50);
        map.put("y_Lakhanar1", 680);
        map.put("w_Lakhanar1", 330);
        map.put("h_Lakhanar1", 120);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 50);
        map.put("y_Lakhanar2", 750);
        map.put("w_Lakhanar2", 330);
        map.put("h_Lakhanar2",120 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 50);
        map.put("y_Lakhanar3",820 );
        map.put("w_Lakhanar3", 330);
        map.put("h_Lakhanar3", 120);
        map.put("size_Lakhanar3", 15);


        // Index 10 is added, holding 49 keys.
        layouts.add(map);

        //2 bad corner
        map = new HashMap<>();
        // Index 11. It matches index 1 except that Address moves to x 350 and y 670 (from 360 and
        // 790), and Lakhanar1 moves to y 660 (from 670).
        map.put("x_userBmp", 259);
        map.put("y_userBmp", 95);
        map.put("w_userBmp", 201);
        map.put("h_userBmp", 201);


        map.put("x_formname", 100);
        map.put("y_formname", -20);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 290);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 15);
        map.put("y_swargvasdate", 345);
        map.put("w_swargvasdate", 690);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 35);
        map.put("y_AvasanNameDetail", 410);
        map.put("w_AvasanNameDetail", 650);
        map.put("h_AvasanNameDetail", 140);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 35);
        map.put("y_QuotesDetail", 520);
        map.put("w_QuotesDetail", 650);
        map.put("h_QuotesDetail", 140);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 360);
        map.put("y_UttarKriyaTime", 662);
        map.put("w_UttarKriyaTime", 320);
        map.put("h_UttarKriyaTime", 130);
        map.put("size_UttarKriyaTime", 15);


        // Address now starts at 670, above the UttarKriyaTime bottom of 792 (662 + 130), so the
        // two boxes overlap by 122 rows.
        map.put("x_Address", 350);
        map.put("y_Address", 670);
        map.put("w_Address", 340);
        map.put("h_Address", 140);
        map.put("size_Address", 15);


        // Lakhanar1 spans 660 to 780 and overlaps Lakhanar2, which starts at 740, by 40.
        map.put("x_Lakhanar1", 30);
        map.put("y_Lakhanar1", 660);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 120);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 30);
        map.put("y_Lakhanar2", 740);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",120 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 30);
        map.put("y_Lakhanar3",815 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 120);
        map.put("size_Lakhanar3", 15);


        // Index 11 is added.
        layouts.add(map);

        //3 bad corner
        map = new HashMap<>();
        // Index 12. It matches index 2 down to UttarKriyaTime. Address moves down to 870, and the
        // three Lakhanar boxes move up and grow from 85 to 95 high.
        map.put("x_userBmp", 262);
        map.put("y_userBmp", 106);
        map.put("w_userBmp", 197);
        map.put("h_userBmp", 197);


        map.put("x_formname", 100);
        map.put("y_formname", -5);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 270);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 320);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 35);
        map.put("y_AvasanNameDetail", 390);
        map.put("w_AvasanNameDetail", 650);
        map.put("h_AvasanNameDetail", 145);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 45);
        map.put("y_QuotesDetail", 487);
        map.put("w_QuotesDetail", 635);
        map.put("h_QuotesDetail", 145);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 15);
        map.put("y_UttarKriyaTime", 630);
        map.put("w_UttarKriyaTime", 700);
        map.put("h_UttarKriyaTime", 90);
        map.put("size_UttarKriyaTime", 15);


        // Address spans 870 to 990 (870 + 120), the lowest bottom edge in the twenty entries.
        map.put("x_Address", 10);
        map.put("y_Address",870 );
        map.put("w_Address", 700);
        map.put("h_Address", 120);
        map.put("size_Address", 15);


        // The Lakhanar tops step 650, 700 and 750 with height 95. Lakhanar1 starts above the
        // UttarKriyaTime bottom of 720 (630 + 90).
        map.put("x_Lakhanar1", 10);
        map.put("y_Lakhanar1", 650);
        map.put("w_Lakhanar1", 700);
        map.put("h_Lakhanar1", 95);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 10);
        map.put("y_Lakhanar2", 700);
        map.put("w_Lakhanar2", 700);
        map.put("h_Lakhanar2",95 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 10);
        map.put("y_Lakhanar3",750 );
        map.put("w_Lakhanar3", 700);
        map.put("h_Lakhanar3", 95);
        map.put("size_Lakhanar3", 15);


        // Index 12 is added.
        layouts.add(map);

        //4 bad corner
        map = new HashMap<>();
        // Index 13. It differs from index 3 only in two y_ values: UttarKriyaTime moves to 580 and
        // Address moves to 700.
        map.put("x_userBmp", 235);
        map.put("y_userBmp", 72);
        map.put("w_userBmp", 252);
        map.put("h_userBmp", 264);


        map.put("x_formname", 100);
        map.put("y_formname", -25);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 330);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 385);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 35);
        map.put("y_AvasanNameDetail", 460);
        map.put("w_AvasanNameDetail", 650);
        map.put("h_AvasanNameDetail", 145);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 20);
        map.put("y_QuotesDetail", 545);
        map.put("w_QuotesDetail", 670);
        map.put("h_QuotesDetail", 145);
        map.put("size_QuotesDetail", 15);



        // UttarKriyaTime at y 580 starts above the QuotesDetail bottom of 690 (545 + 145). The two
        // boxes share x 350 to 690.
        map.put("x_UttarKriyaTime", 350);
        map.put("y_UttarKriyaTime", 580);
        map.put("w_UttarKriyaTime", 400);
        map.put("h_UttarKriyaTime", 135);
        map.put("size_UttarKriyaTime", 15);


        // Address spans y 700 to 850. It meets Lakhanar1 (705 to 820) in the band x 350 to 365,
        // since Lakhanar1 ends at x 365.
        map.put("x_Address", 350);
        map.put("y_Address",700 );
        map.put("w_Address", 400);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        map.put("x_Lakhanar1", 15);
        map.put("y_Lakhanar1", 705);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 115);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 10);
        map.put("y_Lakhanar2", 780);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",115 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 10);
        map.put("y_Lakhanar3",860 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 115);
        map.put("size_Lakhanar3", 15);


        // Index 13 is added.
        layouts.add(map);

        //5 bad corner
        map = new HashMap<>();
        // Index 14. It matches index 4 through UttarKriyaTime. Address moves to y 680, and the
        // Lakhanar boxes change as set below.
        map.put("x_userBmp", 235);
        map.put("y_userBmp", 106);
        map.put("w_userBmp", 251);
        map.put("h_userBmp", 250);


        map.put("x_formname", 100);
        map.put("y_formname", -4);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 290);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 40);
        map.put("y_swargvasdate", 340);
        map.put("w_swargvasdate", 650);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 20);
        map.put("y_AvasanNameDetail", 405);
        map.put("w_AvasanNameDetail", 670);
        map.put("h_AvasanNameDetail", 150);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 20);
        map.put("y_QuotesDetail", 500);
        map.put("w_QuotesDetail", 670);
        map.put("h_QuotesDetail", 150);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 350);
        map.put("y_UttarKriyaTime", 667);
        map.put("w_UttarKriyaTime", 350);
        map.put("h_UttarKriyaTime", 127);
        map.put("size_UttarKriyaTime", 15);


        // Address at 680 starts above the UttarKriyaTime bottom of 794 (667 + 127).
        map.put("x_Address", 340);
        map.put("y_Address",680 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        // Lakhanar1 and Lakhanar2 grow to 120 high, and Lakhanar2 and Lakhanar3 move down 10, to
        // 750 and 825. Lakhanar3 keeps a height of 110.
        map.put("x_Lakhanar1", 30);
        map.put("y_Lakhanar1", 670);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 120);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 30);
        map.put("y_Lakhanar2", 750);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",120 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 30);
        map.put("y_Lakhanar3",825 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 110);
        map.put("size_Lakhanar3", 15);


        // Index 14 is added.
        layouts.add(map);

        //6 bad corner
        map = new HashMap<>();
        // Index 15. It matches index 5 down to UttarKriyaTime. Address moves to 870 with height
        // 110, and the Lakhanar boxes move up and grow to 100 high.
        map.put("x_userBmp", 246);
        map.put("y_userBmp", 107);
        map.put("w_userBmp", 227);
        map.put("h_userBmp", 182);


        map.put("x_formname", 100);
        map.put("y_formname", -3);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 240);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 300);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 10);
        map.put("y_AvasanNameDetail", 365);
        map.put("w_AvasanNameDetail", 700);
        map.put("h_AvasanNameDetail", 165);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 10);
        map.put("y_QuotesDetail", 495);
        map.put("w_QuotesDetail", 700);
        map.put("h_QuotesDetail", 135);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 10);
        map.put("y_UttarKriyaTime", 620);
        map.put("w_UttarKriyaTime", 700);
        map.put("h_UttarKriyaTime", 95);
        map.put("size_UttarKriyaTime", 15);


        // Address spans y 870 to 980.
        map.put("x_Address", 10);
        map.put("y_Address",870 );
        map.put("w_Address", 700);
        map.put("h_Address", 110);
        map.put("size_Address", 15);


        // Lakhanar1 starts at 630, above the UttarKriyaTime bottom of 715 (620 + 95). The tops
        // step by 40 with height 100, so neighbours overlap by 60.
        map.put("x_Lakhanar1", 30);
        map.put("y_Lakhanar1", 630);
        map.put("w_Lakhanar1", 650);
        map.put("h_Lakhanar1", 100);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 30);
        map.put("y_Lakhanar2", 670);
        map.put("w_Lakhanar2", 650);
        map.put("h_Lakhanar2",100 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 30);
        map.put("y_Lakhanar3",710 );
        map.put("w_Lakhanar3", 650);
        map.put("h_Lakhanar3", 100);
        map.put("size_Lakhanar3", 15);


        // Index 15 is added.
        layouts.add(map);


        //7
        map = new HashMap<>();
        // This block is the seventeenth add, so it is returned for index 16 whatever the comment
        // above it says. It differs from index 6 only in y_Address.
        map.put("x_userBmp", 253);
        map.put("y_userBmp", 110);
        map.put("w_userBmp", 216);
        map.put("h_userBmp", 216);


        map.put("x_formname", 100);
        map.put("y_formname", 5);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 305);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 360);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 15);
        map.put("y_AvasanNameDetail", 420);
        map.put("w_AvasanNameDetail", 690);
        map.put("h_AvasanNameDetail", 150);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 15);
        map.put("y_QuotesDetail", 495);
        map.put("w_QuotesDetail", 700);
        map.put("h_QuotesDetail", 150);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 355);
        map.put("y_UttarKriyaTime", 645);
        map.put("w_UttarKriyaTime", 340);
        map.put("h_UttarKriyaTime", 137);
        map.put("size_UttarKriyaTime", 15);


        // Address spans y 630 to 780, nearly the same rows as UttarKriyaTime (645 to 782).
        map.put("x_Address", 340);
        map.put("y_Address",630 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        map.put("x_Lakhanar1", 20);
        map.put("y_Lakhanar1", 650);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 105);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 20);
        map.put("y_Lakhanar2", 720);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",110 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 20);
        map.put("y_Lakhanar3",795 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 110);
        map.put("size_Lakhanar3", 15);


        // Index 16 is added.
        layouts.add(map);

        //8 bad corner
        map = new HashMap<>();
        // Index 17. It differs from index 7 only in y_Address, which is 640 instead of 790.
        map.put("x_userBmp", 277);
        map.put("y_userBmp", 118);
        map.put("w_userBmp", 167);
        map.put("h_userBmp", 167);


        map.put("x_formname", 100);
        map.put("y_formname", 0);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 300);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 115);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 5);
        map.put("y_swargvasdate", 355);
        map.put("w_swargvasdate", 710);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 15);
        map.put("y_AvasanNameDetail", 410);
        map.put("w_AvasanNameDetail", 690);
        map.put("h_AvasanNameDetail", 145);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 20);
        map.put("y_QuotesDetail", 485);
        map.put("w_QuotesDetail", 690);
        map.put("h_QuotesDetail", 145);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 350);
        map.put("y_UttarKriyaTime", 640);
        map.put("w_UttarKriyaTime", 335);
        map.put("h_UttarKriyaTime", 137);
        map.put("size_UttarKriyaTime", 15);


        // Address now shares its top of 640 with UttarKriyaTime. It spans x 340 to 710, around
        // UttarKriyaTime's 350 to 685.
        map.put("x_Address", 340);
        map.put("y_Address",640 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        map.put("x_Lakhanar1", 10);
        map.put("y_Lakhanar1", 645);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 105);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 10);
        map.put("y_Lakhanar2", 720);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",110 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 10);
        map.put("y_Lakhanar3",800 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 110);
        map.put("size_Lakhanar3", 15);


        // Index 17 is added.
        layouts.add(map);


        //9 bad corner
        map = new HashMap<>();
        // Index 18. It differs from index 8 only in y_Address, which is 670 instead of 800.
        map.put("x_userBmp", 268);
        map.put("y_userBmp", 97);
        map.put("w_userBmp", 184);
        map.put("h_userBmp", 184);


        map.put("x_formname", 100);
        map.put("y_formname", 10);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 310);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 115);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 368);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 105);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 3);
        map.put("y_AvasanNameDetail", 440);
        map.put("w_AvasanNameDetail", 715);
        map.put("h_AvasanNameDetail", 140);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 5);
        map.put("y_QuotesDetail", 545);
        map.put("w_QuotesDetail", 700);
        map.put("h_QuotesDetail", 125);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 365);
        map.put("y_UttarKriyaTime", 675);
        map.put("w_UttarKriyaTime", 335);
        map.put("h_UttarKriyaTime", 130);
        map.put("size_UttarKriyaTime", 15);


        // Address spans y 670 to 820, which covers UttarKriyaTime's rows 675 to 805.
        map.put("x_Address", 340);
        map.put("y_Address",670 );
        map.put("w_Address", 370);
        map.put("h_Address", 150);
        map.put("size_Address", 15);


        map.put("x_Lakhanar1", 15);
        map.put("y_Lakhanar1", 675);
        map.put("w_Lakhanar1", 350);
        map.put("h_Lakhanar1", 105);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 15);
        map.put("y_Lakhanar2", 740);
        map.put("w_Lakhanar2", 350);
        map.put("h_Lakhanar2",105 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 15);
        map.put("y_Lakhanar3",805 );
        map.put("w_Lakhanar3", 350);
        map.put("h_Lakhanar3", 105);
        map.put("size_Lakhanar3", 15);


        // Index 18 is added.
        layouts.add(map);

        //10 bad corner
        map = new HashMap<>();
        // Index 19. It matches index 9 down to UttarKriyaTime. Address moves to 860, and the
        // Lakhanar boxes move up by 60 and grow to 95 high.
        map.put("x_userBmp", 261);
        map.put("y_userBmp", 65);
        map.put("w_userBmp", 198);
        map.put("h_userBmp", 211);


        map.put("x_formname", 100);
        map.put("y_formname", -22);
        map.put("w_formname", 540);
        map.put("h_formname", 120);
        map.put("size_formname", 20);


        map.put("x_mrutakname", 45);
        map.put("y_mrutakname", 250);
        map.put("w_mrutakname", 640);
        map.put("h_mrutakname", 110);
        map.put("size_mrutakname", 20);

        map.put("x_swargvasdate", 10);
        map.put("y_swargvasdate", 310);
        map.put("w_swargvasdate", 700);
        map.put("h_swargvasdate", 100);
        map.put("size_swargvasdate", 15);


        map.put("x_AvasanNameDetail", 0);
        map.put("y_AvasanNameDetail", 365);
        map.put("w_AvasanNameDetail", 720);
        map.put("h_AvasanNameDetail", 140);
        map.put("size_AvasanNameDetail", 15);


        map.put("x_QuotesDetail", 0);
        map.put("y_QuotesDetail", 435);
        map.put("w_QuotesDetail", 720);
        map.put("h_QuotesDetail", 140);
        map.put("size_QuotesDetail", 15);



        map.put("x_UttarKriyaTime", 10);
        map.put("y_UttarKriyaTime", 570);
        map.put("w_UttarKriyaTime", 700);
        map.put("h_UttarKriyaTime", 105);
        map.put("size_UttarKriyaTime", 15);


        // Address spans y 860 to 980.
        map.put("x_Address", 10);
        map.put("y_Address",860 );
        map.put("w_Address", 700);
        map.put("h_Address", 120);
        map.put("size_Address", 15);


        // Lakhanar1 at 600 starts above the UttarKriyaTime bottom of 675 (570 + 105). The tops
        // step by 50 with height 95, so neighbours overlap by 45.
        map.put("x_Lakhanar1", 20);
        map.put("y_Lakhanar1", 600);
        map.put("w_Lakhanar1", 680);
        map.put("h_Lakhanar1", 95);
        map.put("size_Lakhanar1", 15);




        map.put("x_Lakhanar2", 20);
        map.put("y_Lakhanar2", 650);
        map.put("w_Lakhanar2", 680);
        map.put("h_Lakhanar2",95 );
        map.put("size_Lakhanar2", 15);


        map.put("x_Lakhanar3", 20);
        map.put("y_Lakhanar3",700 );
        map.put("w_Lakhanar3", 680);
        map.put("h_Lakhanar3", 95);
        map.put("size_Lakhanar3", 15);


        // This is the twentieth and last add, which makes 19 the highest valid index.
        layouts.add(map);


        // The list was just rebuilt, so each call returns a new map object. Changing it alters
        // only the current static list, which the next call replaces, never a later result.
        return layouts.get(index);
    }



}

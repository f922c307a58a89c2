/*
 * Holds four hard-coded placement tables and returns one of them by index. They use the same keys
 * and the same index order as LayoutPositions, with different values for some elements. Each key
 * joins a prefix (x_, y_, w_, h_ or size_) to an element name, mapped to a plain integer.
 * getLayout rebuilds all four tables into the static layouts list on every call and returns the
 * one at the requested position, so only 0 to 3 are valid. No call order is needed, because each
 * call starts from scratch.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;

public class LayoutPositionsAlt {
    /**
     * Reassigned to a new list at the start of every getLayout call, so between calls it holds
     * only the tables built by the latest call; within this class only that same call reads it.
     */
    static ArrayList<HashMap<String,Integer>> layouts;

    // Builds the element positions and text sizes of every layout and returns the one at the given index.
    public static HashMap<String,Integer> getLayout(int postion){
        // Every call creates new maps, so edits a caller makes to a returned map never reach later
        // calls; the price is building about 200 entries to return one table.
        layouts=new ArrayList<>();
        // Index 0. As in every table here, userBmp has no size_ key, so get("size_userBmp")
        // returns null and unboxing it into an int throws NullPointerException.
        HashMap<String, Integer> avasanFirstLand = new HashMap<>();
        avasanFirstLand.put("x_userBmp", 26 );
        avasanFirstLand.put( "y_userBmp",  85);
        avasanFirstLand.put( "w_userBmp",  145);
        avasanFirstLand.put( "h_userBmp", 177);

        avasanFirstLand.put( "x_formname", 130 );
        // Negative values such as -12 are stored as given; no coordinate or size is checked or
        // clamped in this class.
        avasanFirstLand.put( "y_formname",-12 );
        avasanFirstLand.put( "w_formname", 460);
        avasanFirstLand.put( "h_formname", 115);
        avasanFirstLand.put( "size_formname",50);

        avasanFirstLand.put( "x_mrutakname", 155);
        avasanFirstLand.put( "y_mrutakname",58 );
        avasanFirstLand.put( "w_mrutakname",640 );
        avasanFirstLand.put( "h_mrutakname", 95);
        avasanFirstLand.put( "size_mrutakname",50);

        avasanFirstLand.put( "x_swargvasdate",155 );
        avasanFirstLand.put( "y_swargvasdate",100  );
        avasanFirstLand.put( "w_swargvasdate", 640);
        avasanFirstLand.put( "h_swargvasdate", 85);
        avasanFirstLand.put( "size_swargvasdate",20);

        // The detail block here is 570 wide and 270 high, so it ends at x 155 + 570 = 725 and y
        // 140 + 270 = 410.
        avasanFirstLand.put( "x_AvasanNameDetail",155 );
        avasanFirstLand.put( "y_AvasanNameDetail",140 );
        avasanFirstLand.put( "w_AvasanNameDetail", 570);
        avasanFirstLand.put( "h_AvasanNameDetail", 270);
        avasanFirstLand.put( "size_AvasanNameDetail",15);

        // UttarKriyaTime spans y 430 to 430 + 150 = 580, exactly where Address starts (y 580).
        avasanFirstLand.put( "x_UttarKriyaTime", 350 );
        avasanFirstLand.put( "y_UttarKriyaTime",430  );
        avasanFirstLand.put( "w_UttarKriyaTime", 370);
        avasanFirstLand.put( "h_UttarKriyaTime", 150);
        avasanFirstLand.put( "size_UttarKriyaTime",15);

        avasanFirstLand.put( "x_Address", 350);
        avasanFirstLand.put( "y_Address",580 );
        avasanFirstLand.put( "w_Address",370  );
        avasanFirstLand.put( "h_Address", 110);
        avasanFirstLand.put( "size_Address",15);

        // The Lakhanar rows share x 1, width 370 and height 110, with y stepping evenly by 65:
        // 425, 490, 555.
        avasanFirstLand.put( "x_Lakhanar1", 1 );
        avasanFirstLand.put( "y_Lakhanar1",425  );
        avasanFirstLand.put( "w_Lakhanar1", 370 );
        avasanFirstLand.put( "h_Lakhanar1", 110);
        avasanFirstLand.put( "size_Lakhanar1",15);

        avasanFirstLand.put( "x_Lakhanar2", 1);
        avasanFirstLand.put( "y_Lakhanar2",490 );
        avasanFirstLand.put( "w_Lakhanar2",370  );
        avasanFirstLand.put( "h_Lakhanar2",110 );
        avasanFirstLand.put( "size_Lakhanar2",15);

        avasanFirstLand.put( "x_Lakhanar3", 1);
        avasanFirstLand.put( "y_Lakhanar3", 555);
        avasanFirstLand.put( "w_Lakhanar3", 370);
        avasanFirstLand.put( "h_Lakhanar3",110  );
        avasanFirstLand.put( "size_Lakhanar3",15);
        // The order of the add calls fixes each table's index, so reordering them changes what
        // every index argument returns.
        layouts.add(avasanFirstLand);

        // Index 1. userBmp is square here, 106 by 106 at x 307, ending at 413.
        HashMap<String, Integer> avasanFirstPort = new HashMap<>();
        avasanFirstPort.put("x_userBmp", 307);
        avasanFirstPort.put("y_userBmp", 89);
        avasanFirstPort.put("w_userBmp", 106);
        avasanFirstPort.put("h_userBmp", 106);

        avasanFirstPort.put("x_formname", 130);
        avasanFirstPort.put("y_formname", -10);
        avasanFirstPort.put("w_formname", 460);
        avasanFirstPort.put("h_formname", 110);
        avasanFirstPort.put("size_formname", 50);

        avasanFirstPort.put("x_mrutakname", 20);
        avasanFirstPort.put("y_mrutakname", 175);
        avasanFirstPort.put("w_mrutakname", 680);
        avasanFirstPort.put("h_mrutakname", 95);
        avasanFirstPort.put("size_mrutakname", 20);

        avasanFirstPort.put("x_swargvasdate", 20);
        avasanFirstPort.put("y_swargvasdate", 220);
        avasanFirstPort.put("w_swargvasdate", 680);
        avasanFirstPort.put("h_swargvasdate", 80);
        avasanFirstPort.put("size_swargvasdate", 20);

        avasanFirstPort.put("x_AvasanNameDetail", 1);
        avasanFirstPort.put("y_AvasanNameDetail", 260);
        avasanFirstPort.put("w_AvasanNameDetail", 720);
        avasanFirstPort.put("h_AvasanNameDetail", 225);
        avasanFirstPort.put("size_AvasanNameDetail", 15);

        // UttarKriyaTime covers y 480 to 480 + 128 = 608, and its x 400 with width 400 ends at
        // 800.
        avasanFirstPort.put("x_UttarKriyaTime", 400);
        avasanFirstPort.put("y_UttarKriyaTime", 480);
        avasanFirstPort.put("w_UttarKriyaTime", 400);
        avasanFirstPort.put("h_UttarKriyaTime", 128);
        avasanFirstPort.put("size_UttarKriyaTime", 15);

        avasanFirstPort.put("x_Address", 90);
        avasanFirstPort.put("y_Address", 568);
        avasanFirstPort.put("w_Address", 550);
        avasanFirstPort.put("h_Address", 100);
        avasanFirstPort.put("size_Address", 15);

        // The Lakhanar rows here are 75 high, with y stepping by 25: 473, 498, 523.
        avasanFirstPort.put("x_Lakhanar1", 1);
        avasanFirstPort.put("y_Lakhanar1", 473);
        avasanFirstPort.put("w_Lakhanar1", 425);
        avasanFirstPort.put("h_Lakhanar1", 75);
        avasanFirstPort.put("size_Lakhanar1", 15);

        avasanFirstPort.put("x_Lakhanar2", 1);
        avasanFirstPort.put("y_Lakhanar2", 498);
        avasanFirstPort.put("w_Lakhanar2", 425);
        avasanFirstPort.put("h_Lakhanar2", 75);
        avasanFirstPort.put("size_Lakhanar2", 15);

        avasanFirstPort.put("x_Lakhanar3", 1);
        avasanFirstPort.put("y_Lakhanar3", 523);
        avasanFirstPort.put("w_Lakhanar3", 425);
        avasanFirstPort.put("h_Lakhanar3", 75);
        avasanFirstPort.put("size_Lakhanar3", 15);
        layouts.add(avasanFirstPort);

        // Index 2. It has the same element keys as indices 0 and 1, with no QuotesDetail entries.
        HashMap<String, Integer> avasanSecondLand = new HashMap<>();
        avasanSecondLand.put("x_userBmp", 271);
        avasanSecondLand.put("y_userBmp", 118);
        avasanSecondLand.put("w_userBmp", 178);
        avasanSecondLand.put("h_userBmp", 169);

        avasanSecondLand.put("x_formname", 90);
        avasanSecondLand.put("y_formname", 5);
        avasanSecondLand.put("w_formname", 550);
        avasanSecondLand.put("h_formname", 130);
        avasanSecondLand.put("size_formname", 50);

        avasanSecondLand.put("x_mrutakname", 20);
        avasanSecondLand.put("y_mrutakname", 275);
        avasanSecondLand.put("w_mrutakname", 680);
        avasanSecondLand.put("h_mrutakname", 110);
        avasanSecondLand.put("size_mrutakname", 20);

        avasanSecondLand.put("x_swargvasdate", 20);
        avasanSecondLand.put("y_swargvasdate", 332);
        avasanSecondLand.put("w_swargvasdate", 680);
        avasanSecondLand.put("h_swargvasdate", 100);
        avasanSecondLand.put("size_swargvasdate", 15);

        // The detail block starts at x 10 with width 700, so it ends at 710.
        avasanSecondLand.put("x_AvasanNameDetail", 10);
        avasanSecondLand.put("y_AvasanNameDetail", 405);
        avasanSecondLand.put("w_AvasanNameDetail", 700);
        avasanSecondLand.put("h_AvasanNameDetail", 245);
        avasanSecondLand.put("size_AvasanNameDetail", 15);

        avasanSecondLand.put("x_UttarKriyaTime", 25);
        avasanSecondLand.put("y_UttarKriyaTime", 780);
        avasanSecondLand.put("w_UttarKriyaTime", 670);
        avasanSecondLand.put("h_UttarKriyaTime", 120);
        avasanSecondLand.put("size_UttarKriyaTime", 15);

        avasanSecondLand.put("x_Address", 50);
        avasanSecondLand.put("y_Address", 880);
        avasanSecondLand.put("w_Address", 620);
        avasanSecondLand.put("h_Address", 105);
        avasanSecondLand.put("size_Address", 15);

        // The Lakhanar rows step evenly by 40 (635, 675, 715), all at x 25 with width 670.
        avasanSecondLand.put("x_Lakhanar1", 25);
        avasanSecondLand.put("y_Lakhanar1", 635);
        avasanSecondLand.put("w_Lakhanar1", 670);
        avasanSecondLand.put("h_Lakhanar1", 90);
        avasanSecondLand.put("size_Lakhanar1", 15);

        avasanSecondLand.put("x_Lakhanar2", 25);
        avasanSecondLand.put("y_Lakhanar2", 675);
        avasanSecondLand.put("w_Lakhanar2", 670);
        avasanSecondLand.put("h_Lakhanar2", 90);
        avasanSecondLand.put("size_Lakhanar2", 15);

        avasanSecondLand.put("x_Lakhanar3", 25);
        avasanSecondLand.put("y_Lakhanar3", 715);
        avasanSecondLand.put("w_Lakhanar3", 670);
        avasanSecondLand.put("h_Lakhanar3", 90);
        avasanSecondLand.put("size_Lakhanar3", 15);
        layouts.add(avasanSecondLand);

        // Index 3, the last table and the only one with QuotesDetail keys; requesting
        // x_QuotesDetail from any other table returns null.
        HashMap<String, Integer> avasanSecondPort = new HashMap<>();
        avasanSecondPort.put("x_userBmp", 243);
        avasanSecondPort.put("y_userBmp", 123);
        avasanSecondPort.put("w_userBmp", 235);
        avasanSecondPort.put("h_userBmp", 233);

        // formname here runs from x 172 to 172 + 375 = 547.
        avasanSecondPort.put("x_formname", 172);
        avasanSecondPort.put("y_formname", -5);
        avasanSecondPort.put("w_formname", 375);
        avasanSecondPort.put("h_formname", 120);
        avasanSecondPort.put("size_formname", 50);

        avasanSecondPort.put("x_mrutakname", 10);
        avasanSecondPort.put("y_mrutakname", 335);
        avasanSecondPort.put("w_mrutakname", 700);
        avasanSecondPort.put("h_mrutakname", 105);
        avasanSecondPort.put("size_mrutakname", 20);

        avasanSecondPort.put("x_swargvasdate", 10);
        avasanSecondPort.put("y_swargvasdate", 395);
        avasanSecondPort.put("w_swargvasdate", 700);
        avasanSecondPort.put("h_swargvasdate", 95);
        avasanSecondPort.put("size_swargvasdate", 15);

        avasanSecondPort.put("x_AvasanNameDetail", 10);
        avasanSecondPort.put("y_AvasanNameDetail", 470);
        avasanSecondPort.put("w_AvasanNameDetail", 700);
        avasanSecondPort.put("h_AvasanNameDetail", 245);
        avasanSecondPort.put("size_AvasanNameDetail", 15);

        // QuotesDetail starts at x 20 with width 670 (ending at 690) and covers y 545 to 545 + 145
        // = 690.
        avasanSecondPort.put("x_QuotesDetail", 20);
        avasanSecondPort.put("y_QuotesDetail", 545);
        avasanSecondPort.put("w_QuotesDetail", 670);
        avasanSecondPort.put("h_QuotesDetail", 145);
        avasanSecondPort.put("size_QuotesDetail", 15);

        // The lower area splits into two columns: Lakhanar rows at x 10 with width 350 end at 360,
        // and UttarKriyaTime and Address start at x 350.
        avasanSecondPort.put("x_UttarKriyaTime", 350);
        avasanSecondPort.put("y_UttarKriyaTime", 715);
        avasanSecondPort.put("w_UttarKriyaTime", 365);
        avasanSecondPort.put("h_UttarKriyaTime", 140);
        avasanSecondPort.put("size_UttarKriyaTime", 15);

        avasanSecondPort.put("x_Address", 350);
        avasanSecondPort.put("y_Address", 850);
        avasanSecondPort.put("w_Address", 400);
        avasanSecondPort.put("h_Address", 150);
        avasanSecondPort.put("size_Address", 15);

        avasanSecondPort.put("x_Lakhanar1", 10);
        avasanSecondPort.put("y_Lakhanar1", 720);
        avasanSecondPort.put("w_Lakhanar1", 350);
        avasanSecondPort.put("h_Lakhanar1", 105);
        avasanSecondPort.put("size_Lakhanar1", 15);

        avasanSecondPort.put("x_Lakhanar2", 10);
        avasanSecondPort.put("y_Lakhanar2", 785);
        avasanSecondPort.put("w_Lakhanar2", 350);
        avasanSecondPort.put("h_Lakhanar2", 105);
        avasanSecondPort.put("size_Lakhanar2", 15);

        avasanSecondPort.put("x_Lakhanar3", 10);
        avasanSecondPort.put("y_Lakhanar3", 850);
        avasanSecondPort.put("w_Lakhanar3", 350);
        avasanSecondPort.put("h_Lakhanar3", 105);
        avasanSecondPort.put("size_Lakhanar3", 15);
        layouts.add(avasanSecondPort);

        // ArrayList.get throws IndexOutOfBoundsException for postion below 0 or above 3, and only
        // after all four tables are built. For example, getLayout(3).get("y_QuotesDetail") returns
        // 545.
        return layouts.get(postion);

    }
}

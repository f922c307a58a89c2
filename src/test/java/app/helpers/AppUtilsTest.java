/*
 * Checks the static helpers of AppUtils: strict day/month/year dates, 12-hour clock times, mapping
 * between Latin digits and Gujarati or Devanagari digits, weekday names picked by the selected
 * language, and conversion between 12- and 24-hour times. A new AppUtils is built on the
 * Robolectric application before every test.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date, time, digit and weekday rules that the detail forms and editors rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Before
    public void setUp() {
        new AppUtils(RuntimeEnvironment.getApplication());
    }

    @Test
    public void datesAreDayMonthYearAndNotLenient() {
        assertTrue(AppUtils.isValidDate("29/02/2024"));
        // 2024 is a leap year and 2023 is not, so 29 February passes only in the first, and 31
        // April fails because April has 30 days.
        assertFalse(AppUtils.isValidDate("29/02/2023"));
        assertFalse(AppUtils.isValidDate("31/04/2024"));
        assertFalse(AppUtils.isValidDate("2024-01-05"));
    }

    @Test
    public void timesAreHoursUpToTwelveAndMinutesUpToFiftyNine() {
        assertTrue(AppUtils.isValidTime("12:59"));
        assertFalse(AppUtils.isValidTime("13:00"));
        // Hour 13 is above twelve, minute 60 is above fifty-nine, and a time without a colon
        // fails.
        assertFalse(AppUtils.isValidTime("9:60"));
        assertFalse(AppUtils.isValidTime("930"));
    }

    @Test
    public void gujaratiAndDevanagariDigitsGoBothWays() {
        assertEquals("૧૫/૦૮/૨૦૨૪", AppUtils.toGujaratiDigits("15/08/2024"));
        assertEquals("१५/०८/२०२४", AppUtils.toDevanagariDigits("15/08/2024"));
        assertEquals("15/08/2024", AppUtils.fromGujaratiDigits("૧૫/૦૮/૨૦૨૪"));
        assertEquals("15/08/2024", AppUtils.fromDevanagariDigits("१५/०८/२०२४"));
    }

    @Test
    public void weekdayOfALocalDigitDateFollowsTheSelectedLanguage() {
        // The language is static state, so it is set right before each lookup, and 15 August 2024
        // was a Thursday.
        AppUtils.setSelectedLanguage("guj");
        assertEquals("ગુરુવાર", AppUtils.getLocalizedWeekday("૧૫/૦૮/૨૦૨૪"));
        AppUtils.setSelectedLanguage("hi");
        assertEquals("गुरुवार", AppUtils.getLocalizedWeekday("१५/०८/२०२४"));
    }

    @Test
    public void twelveAndTwentyFourHourTimesConvert() {
        assertEquals("21:35", AppUtils.convertTo24Hour("9:35 PM"));
        // 9 PM adds twelve to give 21, 12 AM becomes hour 00, and 20:35 loses twelve with no
        // leading zero; input that is not a time comes back unchanged.
        assertEquals("00:05", AppUtils.convertTo24Hour("12:05 AM"));
        assertEquals("8:35 PM", AppUtils.convertTo12Hour("20:35"));
        assertEquals("not a time", AppUtils.convertTo24Hour("not a time"));
    }
}

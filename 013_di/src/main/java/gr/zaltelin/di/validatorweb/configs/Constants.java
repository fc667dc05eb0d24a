package gr.zaltelin.di.validatorweb.configs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Values shared by the web actions: the session key of the logged-in user and the choices of the
 * repository forms.
 */
public class Constants {

	/** session key under which the e-mail of the logged-in user is kept */
	public static String loggedInField = "loggedInUser";

	/** the repository typologies of the forms; any other typology is a custom one */
	public static List<String> typologies = Collections.unmodifiableList(Arrays.asList(
			"Institutional Repository", "Thematic Repository", "Publication Repository",
			"Aggregator", "Journal"));

	/** the time zones of the forms, by offset */
	public static List<Timezone> timezones = makeTimezones();

	private static List<Timezone> makeTimezones() {
		List<Float> offsets = new ArrayList<Float>();
		for (int hour = -12; hour <= 14; hour++)
			offsets.add((float) hour);
		for (float offset : new float[] { -9.5f, -3.5f, 3.5f, 4.5f, 5.5f, 5.75f, 6.5f, 9.5f, 10.5f, 12.75f })
			offsets.add(offset);
		Collections.sort(offsets);
		List<Timezone> ret = new ArrayList<Timezone>();
		for (float offset : offsets) {
			int minutes = Math.round(Math.abs(offset) * 60);
			String name = String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60);
			ret.add(new Timezone(name, offset));
		}
		return Collections.unmodifiableList(ret);
	}

	/**
	 * Shortens a text for a list column: a text longer than length is cut to its first length
	 * characters followed by "...". A shorter text or null is returned as it is.
	 *
	 * @param text the text to show
	 * @param length the number of characters kept
	 * @return the text to show in the column
	 */
	public static String makeCollapsable(String text, int length) {
		if (text == null || text.length() <= length)
			return text;
		return text.substring(0, length) + "...";
	}
}

/*
 * Parses decimal text to an int, returning 0 for null, non-numeric or out-of-range input.
 */
package app.config5;

public class NumberParser
{
	public static int parseIntOrZero(String text)
	{
		int number = 0;
		try
		{
			number = Integer.valueOf(text);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return number;
	}
}

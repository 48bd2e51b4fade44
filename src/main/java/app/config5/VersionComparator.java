/*
 * Orders version strings segment by segment after stripBuildSuffix. Each side gets its own
 * VersionParser, which reads each dot-separated segment as a leading number plus the text after
 * it. Missing trailing segments count as zero.
 */
package app.config5;

import java.util.Comparator;

import m00.b_2;

public class VersionComparator implements Comparator
{
	private String stripBuildSuffix(String text)
	{
		// When b_2.d(text) holds and there is a "-", everything from the first "-" is cut:
		// "2.1.0-beta" becomes "2.1.0".
		if (b_2.d(text) && text.contains("-"))
		{
			return text.substring(0, text.indexOf("-"));
		}
		return text;
	}

	@Override
	public int compare(Object lhs, Object rhs)
	{

		String leftString = (String) lhs;
		String rightString = (String) rhs;

		leftString = stripBuildSuffix(leftString);
		rightString = stripBuildSuffix(rightString);

		VersionParser leftVersion = new VersionParser(leftString);
		VersionParser rightVersion = new VersionParser(rightString);

		while (leftVersion.advance())
		{
			if (rightVersion.advance())
			{
				int leftNumber = leftVersion.getNumber();
				String leftSuffix = leftVersion.getSuffix();

				int rightNumber = rightVersion.getNumber();
				String rightSuffix = rightVersion.getSuffix();

				if (leftNumber < rightNumber)
				{
					return -1;
				}
				if (leftNumber > rightNumber)
				{
					return 1;
				}

				// When the numbers tie, a segment without a suffix ranks higher, so "1.0" is above
				// "1.0rc1". Two suffixes compare lexicographically, and the raw compareTo
				// difference is returned.
				boolean cmpToRight = (leftSuffix.length() == 0);
				boolean cmpToLeft = (rightSuffix.length() == 0);
				if (cmpToRight == cmpToLeft)
				{
					// Both have suffixes or neither do. Compare the strings.
					int delta = leftSuffix.compareTo(rightSuffix);
					if (delta != 0)
					{
						return delta;
					}
				}
				else
				{
					// If one has no suffix, it is bigger.
					return cmpToRight ? 1 : -1;
				}
			}
			else
			{
				// The left parser already advanced in the loop condition, so the first pass checks
				// its current segment. A remaining non-zero or suffixed segment makes left larger:
				// "1.2.1" beats "1.2", while "1.2.0" ties with it.
				do
				{
					int leftNumber = leftVersion.getNumber();
					String leftSuffix = leftVersion.getSuffix();
					if (leftNumber != 0 || leftSuffix.length() != 0)
						return 1;
				}
				while (leftVersion.advance());
				return 0;
			}
		}
		if (rightVersion.advance())
		{
			do
			{
				int rightNumber = rightVersion.getNumber();
				String rightSuffix = rightVersion.getSuffix();
				if (rightNumber != 0 || rightSuffix.length() != 0)
					return -1;
			}
			while (rightVersion.advance());
			return 0;
		}
		else
		{
			return 0;
		}

	}

	private class VersionParser
	{
		private final String versionString;
		private final int length;
		private int position;
		private int number;
		private String suffix;

		VersionParser(String versionString)
		{
			if (versionString == null)
			{
				throw new IllegalArgumentException("versionString is null");
			}
			this.versionString = versionString;
			length = versionString.length();
		}

		boolean advance()
		{
			number = 0;
			suffix = "";

			if (position >= length)
			{
				return false;
			}
			while (position < length)
			{
				char ch = versionString.charAt(position);
				// Leading digits form the number: "10rc1" gives 10 with suffix "rc1", and "beta"
				// gives 0 with suffix "beta".
				if (ch >= '0' && ch <= '9')
				{
					number *= 10;
					number = number + (ch - '0');
					++position;
				}
				else
				{
					break;
				}
			}
			int suffixStart = position;
			while (position < length)
			{
				char ch = versionString.charAt(position);
				if (ch == '.')
				{
					break;
				}
				++position;
			}
			suffix = versionString.substring(suffixStart, position);
			// Skipping the dot makes the next call start at the following segment; after a
			// trailing dot nothing is left, so "1." compares equal to "1".
			if (position < length)
			{
				++position;
			}

			return true;
		}

		public int getNumber()
		{
			return number;
		}

		String getSuffix()
		{
			return suffix;
		}
	}

}

/*
 * Draws 200 view points and checks that each lies within the screen size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Toolkit;
import org.junit.Test;

public class ViewPointGeneratorTest
{
	@Test
	public void viewPointsStayOnScreenAndCountTimestamps()
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		ViewPointGenerator generator = new ViewPointGenerator();
		for (int i = 1; i <= 200; i++)
		{
			// Commas become dots so that parseDouble accepts the fields. On the third call, for
			// example, a third field of "3,0" becomes "3.0".
			String[] fields = generator.getRandomViewPoint().replace(',', '.').split(" ");
			double x = Double.parseDouble(fields[0]);
			double y = Double.parseDouble(fields[1]);
			assertTrue(x >= 0 && x <= screen.getWidth());
			assertTrue(y >= 0 && y <= screen.getHeight());
			assertEquals(i + ".0", fields[2]);
		}
	}
}

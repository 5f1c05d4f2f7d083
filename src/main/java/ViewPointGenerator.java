import java.awt.Toolkit;
import java.util.Random;

/**
 * Class that generates viewmarks from an eye-tracker The viewmarks are somewhat
 * random but conform to an actual viewmpoint from a eye-tracker. This means
 * that in most cases the optic will jump to a nearby location and there will be
 * sudden big leaps in sight.
 */
public class ViewPointGenerator
{
	private Random r;
	private double timestamp = 1.0;
	/**
	 * Both start at 0, so small steps before the first jump drift out from the top-left corner.
	 */
	private double currentX;
	private double currentY;
	private double weight = 0.05;
	private double jumpFactor = 0.20; // Chance of sudden big jump in observed X and Y coord. of viewpoint. 
	
	/**
	 * Default constructor.
	 */
	public ViewPointGenerator()
	{
		this.r = new Random();
	}
	
	/**
	 * Gets a random viewpoints with parameters (x, y, timestamp).
	 * @return Random viewpoint. 
	 */
	public String getRandomViewPoint()
	{
		String viewPoint = "";
		double width = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		double height = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		double newX, newY;
		// Check if it should be a big new jump or smaller jump.
		if (r.nextDouble() < jumpFactor)
		{
			newX = r.nextDouble() * width;
			newY = r.nextDouble() * height;
			jumpFactor = 0.20;
		}
		else
		{
			// Moves 5% of the way toward a random screen point, e.g. x 100 toward a target of 1100
			// gives 150.
			newX = currentX + (r.nextDouble() * width - currentX) * weight;
			newY = currentY + (r.nextDouble() * height - currentY) * weight;

			// Each small step raises the jump chance by 0.10 until a jump resets it to 0.20, so
			// about eight small steps in a row make a jump near certain.
			jumpFactor += 0.10; 
		}

		viewPoint += newX + " ";
		viewPoint += newY + " ";
		viewPoint += timestamp;
		timestamp++;
		this.currentX = newX;
		this.currentY = newY;
		// This also turns a timestamp such as "1.0" into "1,0"; fields stay space-separated.
		viewPoint = viewPoint.replaceAll("\\.", ","); // Use ',' as the decimal delimiter.
		return viewPoint;
	}
}

/*
 * Streams simulated gaze points over TCP: the constructor binds the port, blocks until a single
 * client connects, then starts a thread that writes one point per line at random intervals until
 * the thread is interrupted or writing fails, and then closes both sockets.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

public class EyeTrackerSimulator 
{
	private ServerSocket serverSocket;
	private Socket clientSocket;
	private PrintWriter out;
	private int port;
	private int timeRange = 1500;

	public static void main(String[] args)
	{
		new EyeTrackerSimulator(Integer.parseInt(args[0]));
	}

	public EyeTrackerSimulator(int port)
	{
		this.port = port;
		this.start();
	}

	private void start()
	{
		try
		{
			serverSocket = new ServerSocket(port);
			System.out.println("Waiting for connection.");
			clientSocket = serverSocket.accept();
			// Autoflush is on, so each println reaches the client at once.
			out = new PrintWriter(clientSocket.getOutputStream(), true);
		} catch (IOException e)
		{
			e.printStackTrace();
			// On failure no generator thread starts.
			return;
		}
		ViewPointGenerator viewPointGen = new ViewPointGenerator();

		final Random r = new Random();
		Thread genData = new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				// checkError() turns true once the client has closed the connection.
				while (!Thread.interrupted() && !out.checkError())
				{
					String viewPoint = viewPointGen.getRandomViewPoint();
					out.println(viewPoint);					
					System.out.println("Generated viewpoint: " + viewPoint);					

					try
					{
						// The pause runs from 500 to 1999 ms, since nextInt(1500) yields 0 to
						// 1499.
						Thread.sleep(r.nextInt(timeRange) + 500); // Random interval.
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}

				try
				{
					clientSocket.close();
					serverSocket.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		});
		
		genData.start();
	}
}

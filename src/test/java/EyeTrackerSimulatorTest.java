/*
 * Tests a simulator that streams view points over TCP. The streaming test picks a free port,
 * starts the simulator on its own thread, then retries connecting until it is accepted. It reads
 * two lines and waits until connections are refused.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class EyeTrackerSimulatorTest
{
	@Test(timeout = 20000)
	public void streamsViewPointsToClient() throws Exception
	{
		int port;
		// The probe is closed before the simulator starts so that the simulator can bind the port
		// it reported.
		try (ServerSocket probe = new ServerSocket(0))
		{
			port = probe.getLocalPort();
		}
		new Thread(() -> new EyeTrackerSimulator(port)).start();
		Socket socket = null;
		// The simulator thread may not be listening yet, so refused connections are retried every
		// 50 ms.
		while (socket == null)
		{
			try
			{
				socket = new Socket("localhost", port);
			} catch (java.net.ConnectException e)
			{
				Thread.sleep(50);
			}
		}
		try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream())))
		{
			for (String timestamp : new String[] { "1,0", "2,0" })
			{
				String line = in.readLine();
				assertFalse(line.contains("."));
				String[] fields = line.split(" ");
				assertEquals(3, fields.length);
				assertEquals(timestamp, fields[2]);
			}
		}
		// Once its client has left, the simulator closes its server socket.
		while (true)
		{
			try
			{
				new Socket("localhost", port).close();
				Thread.sleep(100);
			} catch (java.net.ConnectException e)
			{
				break;
			}
		}
	}

	@Test
	public void busyPortStartsNoStream() throws Exception
	{
		Throwable[] failure = new Throwable[1];
		// Records an exception thrown on any thread without a handler of its own, such as a
		// simulator thread that fails to bind.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure[0] = e);
		try (ServerSocket busy = new ServerSocket(0))
		{
			new EyeTrackerSimulator(busy.getLocalPort());
			// Gives the simulator a second to fail while the port is still held.
			Thread.sleep(1000);
		}
		assertNull(failure[0]);
	}
}

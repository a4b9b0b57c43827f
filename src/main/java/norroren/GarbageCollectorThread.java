package norroren;

/**Collects the garbage every {@link TIME} ticks.
 *
 */
public class GarbageCollectorThread extends Thread
{
	/** After {@link TIME} milliseconds a garbage collection will
	 * be invoked.
	 */
	private long TIME;
	
	@Override
	public void run()
	{
		// The loop never exits, so the thread keeps the JVM alive unless it is made a daemon
		// before start().
		while(true)
		{
			Runtime.getRuntime().gc();
		    // Interrupts are ignored. A negative TIME makes sleep throw, which ends the thread.
		    try { Thread.sleep(TIME); }
		    catch (InterruptedException e) { }
		}
	}
	
	/**Creates a thread that collects the garbage every {@code time} many many milliseconds.
	 * The thread can be started with the standard-Java {@link Thread}-methods.
	 * 
	 * @param time The time between two gargabge collectionos.
	 */
	public GarbageCollectorThread(long time)
	{
		TIME = time;
	}
}

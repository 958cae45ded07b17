package drarevex.connector;

import java.util.Vector;

/**
 * kết nối tới server.
 */
public class DataTransfer {
	public ThreadPool threadPool;
	public WriterThread writeThread = null;
	private MasterConnector masterClient = null;

	public ClientConnector clientConnector = null;
	public Vector<Runnable> outQueue = new Vector();
	protected String host;
	protected int port;
	static final Vector<String> MASTER_SERVER_HOST_LIST = new Vector<String>();
	static final Vector<Integer> MASTER_SERVER_PORT_LIST = new Vector<Integer>();
	private static DataTransfer instance;
	public static boolean busLimit = false;

	/**
	 * khởi tạo hệ thống kết nối tới sẻve. The system properties drarevex.host and drarevex.port,
	 * when set, take the place of the fixed address.
	 */
	private static void configMasterServer() {

		if (MASTER_SERVER_HOST_LIST.size() <= 0) {
			MASTER_SERVER_HOST_LIST.add(System.getProperty("drarevex.host", "203.0.113.65"));
			MASTER_SERVER_PORT_LIST.add(Integer.getInteger("drarevex.port", 8990));
		}
	}
	
	public DataTransfer(String host, int port) throws Exception {
		super();

		this.host = host;
		this.port = port;
		connect();
	}

	/**
	 * lấy về đối tượng kết nối tới sever.
	 */
	public static DataTransfer getInstance() {
		if (instance == null) {
			configMasterServer();
			instance = connectToMasterServer((byte) 0);
		} else {
			if (instance.isConnect()) {
				return instance;
			} else {
				freeInstance();
				return null;
			}
		}

		return instance;
	}
	
	/**
	 * kết nối tới với sever
	 * 
	 * @param index
	 */
	private static DataTransfer connectToMasterServer(byte index) {
		if (index == MASTER_SERVER_HOST_LIST.size()) {
			System.out.println("can't connect to any server");
			return null;
		}
		try {
			String host = (String) MASTER_SERVER_HOST_LIST.elementAt(index);
			int port = ((Integer) MASTER_SERVER_PORT_LIST.elementAt(index))
					.intValue();
			System.out.println("connecting to server : " + index + " __" + host + ": " + port);
			instance = new DataTransfer(host, port);
			System.out.println("connected to server : " + index + " __" + host + ": " + port);
		} catch (Exception e) {
			return connectToMasterServer((byte) (index + 1));
		}
		return instance;
	}
	
	/**
	 * free đối tượng kết nối.
	 */
	public static void freeInstance() {
		if (instance != null) {
			busLimit = false;
			instance.clientConnector._connectionHandler.shutdown(true);
			instance.threadPool.reset();
			instance.outQueue.removeAllElements();
			instance.masterClient.stopConn2Master();

			instance = null;// khong kha dung
			System.gc();
		}

	}
	/**
	 * kết nối tới server.
	 * 
	 * @throws Exception
	 */
	private void connect() throws Exception {
		masterClient = new MasterConnector(this.host, this.port,
				this, outQueue);
		clientConnector = masterClient.startConn2Slave(clientConnector);

		threadPool = new ThreadPool();
	}


	/**
	 * lấy về hàng đợi xử lý
	 */
	public Vector<Runnable> getOutQueue() {
		return this.outQueue;
	}

	/**
	 * remove 1 task ở hàng đợi xử lý.
	 * 
	 * @param runnable
	 */
	public void removeTask(Runnable runnable) {
		this.outQueue.remove(runnable);
		threadPool.resetTask(runnable);
	}

	/**
	 * put 1 task vào hàng đợi xử lý.
	 * 
	 * @param runnable
	 */
	public void putTask(Runnable runnable) {
		threadPool.putTask(runnable);
	}

	/**
	 * kiểm tra xem kết nối tơi server có đc timeout.
	 */
	public boolean isConnect() {
		if (clientConnector != null) {
			return clientConnector.isConnected();
		}
		return false;
	}

	/**
	 * gửi dữ liệu đi.
	 * 
	 * @param type
	 * @param sentIme
	 */
	public void requestData(String type, boolean sentIme) {
		clientConnector.requestData(type, sentIme);
	}

	/**
	 * class xử lý giao tiếp tới sever.
	 */
	class ThreadPool implements Runnable {
		private Thread _mainThread;
		private Vector<Runnable> _taskQueue = new Vector();
		private boolean _running = true;

		public void start() {
			_mainThread = new Thread(this);
			_mainThread.start();
		}

		public ThreadPool() {
			start();
		}

		public void reset() {
			_mainThread = null;
			_running = false;
		}

		public void run() {
			int busTime = -1;
			while (_running) {
				if(busLimit){
					if(busTime == -1){
						busTime = (int) System.currentTimeMillis();
					}else{
						if((int) System.currentTimeMillis() - busTime >= 60000){
							busLimit = false;
							busTime = -1;
						}
					}
				}else{
					if(busTime != -1) {
						busTime = -1;
					}
				}
				try {
					Runnable task = getTask();
					if (task != null) {
						task.run();
					}else{
						_taskQueue.removeElement(task);
					}										
				} catch (Exception e) {
				}
			}
		}

		public void resetTask(Runnable task) {

			try {
				synchronized (_taskQueue) {
					if (_taskQueue != null) {
						_taskQueue.remove(task);
					}
				}
			} catch (Exception e) {
			}
		}

		public void putTask(Runnable task) {

			try {
				synchronized (_taskQueue) {
					if (_taskQueue != null) {
						_taskQueue.addElement(task);
					}
				}
			} catch (Exception e) {
			}
		}

		public Runnable getTask() {

			Runnable task = null;
			try {
				synchronized (_taskQueue) {
					if (_taskQueue.size() > 0) {// lay ra 1 phan tu
						task = (Runnable) _taskQueue.elementAt(0);
						_taskQueue.removeElementAt(0);
						putTask(task);
					}
				}
			} catch (Exception e) {// khong lay ra dc thong qua qua trinh
									// synchronized hoac xay ra exception.
			}
			return task;
		}
	}
}

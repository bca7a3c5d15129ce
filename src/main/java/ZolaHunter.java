import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//게임을 초기화한다.
public class ZolaHunter extends MIDlet {
	Display display = Display.getDisplay(this);// 디스플레이 초기화
	ZolaCanvas gameCanvas;

	public void startApp()
	{
		gameCanvas = new ZolaCanvas(this);
		display.setCurrent(gameCanvas);

		Start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean argument) {
		gameCanvas.SaveScore();
	}

	public void Start() {
		gameCanvas.gameStart();
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}

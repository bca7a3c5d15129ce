/*
 * Creates one ZolaCanvas on the first start, shows it and starts the game. Later calls to startApp
 * only show the existing canvas again. exit saves the score through destroyApp before telling the
 * platform it has stopped.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//게임을 초기화한다.
public class ZolaHunter extends MIDlet {
	Display display = Display.getDisplay(this);// 디스플레이 초기화
	ZolaCanvas gameCanvas;

	public void startApp()
	{
		if (gameCanvas != null)// 일시정지 뒤 다시 시작: 하던 게임을 그대로 보인다
		{
			display.setCurrent(gameCanvas);
			return;
		}
		gameCanvas = new ZolaCanvas(this);
		display.setCurrent(gameCanvas);

		Start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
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

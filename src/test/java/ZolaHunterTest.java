/*
 * Starts ZolaHunter once under MicroEmulator's headless launcher with a memory record store, then
 * tests ZolaCanvas. Some tests use the MIDlet's live canvas and its running thread, waiting with
 * sleeps. Others build a fresh canvas with Game, which starts no thread, and advance it by calling
 * MoveAll directly. Place puts an enemy into slot 3, and Shoot fires and then ticks until the
 * arrows are gone. The record store is shared across tests, so the best-score tests work relative
 * to the stored value.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

//ZolaHunter를 MicroEmulator의 headless 실행기로 시작해서 시험한다.
public class ZolaHunterTest
{
	static ZolaHunter midlet;
	
	@BeforeClass
	public static void StartEmulator()
	{
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "ZolaHunter"});
		midlet = (ZolaHunter) MIDletBridge.getCurrentMIDlet();
	}
	
	//게임 스레드 없이 손으로 진행하는 새 게임
	ZolaCanvas Game()
	{
		ZolaCanvas c = new ZolaCanvas(midlet);
		// A non-null thread makes gameStart skip starting the loop.
		c.thread = Thread.currentThread();
		c.gameStart();
		return c;
	}
	
	void Press(ZolaCanvas c, int Action)
	{
		// keyPressed receives a real key code, so it goes through getGameAction as it does on a
		// device.
		c.keyPressed(c.getKeyCode(Action));
	}
	
	//3번 칸은 레벨 1의 CreateEnemy가 쓰지 않는다.
	void Place(Enemy e, int Type, int twoShoot, int Y)
	{
		e.Type[3] = Type;
		e.twoShoot[3] = twoShoot;
		e.EnemyX[3] = 60;
		e.EnemyY[3] = Y;
		e.check_Speed[3] = 0;
		e.check_Air[3] = false;
		e.Exist[3] = true;
	}
	
	void Shoot(ZolaCanvas c)
	{
		Press(c, Canvas.FIRE);
		// Runs at most 20 ticks, stopping once arrow slots 0 to 2 are all empty.
		for(int t=0; t<20 && (c.boom.Exist[0] || c.boom.Exist[1] || c.boom.Exist[2]); t++) c.MoveAll();
	}
	
	@Test
	public void EnemiesAppearAndRise() throws Exception
	{
		Enemy e = midlet.gameCanvas.enemy;
		// Waits up to 3 seconds for slot 0 to spawn, then expects it higher, with a smaller Y,
		// after half a second.
		for(int t=0; t<30 && !e.Exist[0]; t++) Thread.sleep(100);
		int Y = e.EnemyY[0];
		Thread.sleep(500);
		assertTrue(e.Exist[0]);
		assertTrue(e.EnemyY[0] < Y);
	}
	
	@Test
	public void ResumeKeepsTheGame() throws Exception
	{
		ZolaCanvas c = midlet.gameCanvas;
		for(int t=0; t<30 && Display.getDisplay(midlet).getCurrent() != c; t++) Thread.sleep(100); //setCurrent는 이벤트 스레드에서 늦게 이루어진다.
		c.Score = 70;
		MIDletAccess a = MIDletBridge.getMIDletAccess(midlet);
		a.pauseApp();
		a.startApp();
		assertSame(c, midlet.gameCanvas);
		assertSame(c, Display.getDisplay(midlet).getCurrent());
		assertEquals(70, c.Score);
	}
	
	@Test
	public void HunterMovesBetweenLimits()
	{
		ZolaCanvas c = Game();
		Press(c, Canvas.UP);
		// One step is 8 pixels, and thirty DOWN presses stop at the lower limit 152.
		assertEquals(16, c.hunter.getY());
		Press(c, Canvas.DOWN);
		assertEquals(24, c.hunter.getY());
		for(int t=0; t<30; t++) Press(c, Canvas.DOWN);
		assertEquals(152, c.hunter.getY());
	}
	
	@Test
	public void ArrowsDropEnemies()
	{
		ZolaCanvas c = Game();
		Place(c.enemy, 1, 1, 20);
		Shoot(c);
		assertTrue(c.enemy.check_Air[3]);
		assertEquals(10, c.Score);
		
		Place(c.enemy, 2, 2, 20);
		Shoot(c);
		// The first hit only uses up twoShoot 2, so no points are added yet.
		assertFalse(c.enemy.check_Air[3]);
		assertEquals(10, c.Score);
		Shoot(c);
		assertTrue(c.enemy.check_Air[3]);
		assertEquals(20, c.Score);
	}
	
	@Test
	public void HeartsTransformTheHunter()
	{
		ZolaCanvas c = Game();
		Place(c.enemy, 3, 1, 20);
		Shoot(c);
		assertFalse(c.enemy.Exist[3]);
		assertTrue(c.hunter.Army_Trans);
		for(int t=0; t<3; t++) Press(c, Canvas.FIRE);
		// After the change, three FIRE presses fill arrow slot 2.
		assertTrue(c.boom.Exist[2]);
		
		c.gameStart();
		assertFalse(c.hunter.Army_Trans);
		Place(c.enemy, 4, 1, 20);
		Shoot(c);
		Press(c, Canvas.FIRE);
		assertTrue(c.hunter.Army_Trans);
		assertTrue(c.boom.Exist[0] && c.boom.Exist[1]);
	}
	
	@Test
	public void BubbleGivesBonus()
	{
		ZolaCanvas c = Game();
		c.enemy.ItemCheck = 1;
		c.enemy.ItemX = 60;
		c.enemy.ItemY = 40;
		c.enemy.ItemCount2 = 2;
		Shoot(c);
		c.paint(Image.createImage(176, 176).getGraphics());
		assertEquals(2, c.enemy.ItemCheck);
		assertEquals(200, c.Score);
	}
	
	@Test
	public void SevenStonesEndTheGame() throws Exception
	{
		ZolaCanvas c = midlet.gameCanvas;
		c.gameStart();
		for(int n=0; n<7; n++)
		{
			// Each of seven enemies placed at y 5 is waited on until the live loop clears slot 3.
			Place(c.enemy, 1, 1, 5);
			for(int t=0; t<20 && c.enemy.Exist[3]; t++) Thread.sleep(50);
		}
		Thread.sleep(300);
		assertEquals(7, c.Stones);
		
		// FIRE at game over goes to midlet.Start, which is expected to reset the stone counts.
		Press(c, Canvas.FIRE);
		assertEquals(0, c.Stones);
		assertEquals(0, c.enemy.StoneCount);
	}
	
	@Test
	public void BestScoreIsKept()
	{
		ZolaCanvas c = Game();
		// The offset keeps the new score above whatever earlier tests stored.
		int Best = c.BestScore + 500;
		c.Score = Best;
		c.SaveScore();
		ZolaCanvas d = Game();
		assertEquals(Best, d.BestScore);
		d.Score = Best - 1;
		// A lower score must leave the stored record unchanged.
		d.SaveScore();
		assertEquals(Best, Game().BestScore);
	}
	
	@Test
	public void ExitSavesBestScore()
	{
		ZolaCanvas c = midlet.gameCanvas;
		c.Score = Game().BestScore + 1000;
		// The Exit command calls midlet.exit, which is expected to store the live canvas score.
		c.commandAction(new Command("Exit", Command.EXIT, 1), c);
		assertEquals(c.Score, Game().BestScore);
		StartEmulator(); //뒤의 시험을 위해 다시 시작한다.
	}
}

/*
 * Runs the game screen: the constructor loads the background and reads the best score from the
 * record store, and gameStart resets the counters and starts one game thread. Each tick of that
 * thread calls MoveAll, which spawns enemies, moves the enemies, arrows and item, and then checks
 * arrow hits. It then paints synchronously. Stones is set only in paint, from enemy.DrawEnemy, and
 * once it reaches 7 the game is over. From then on MoveAll stops spawning and saves the score, and
 * FIRE restarts the game through the midlet.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

//게임 화면: 사냥꾼, 화살, 적을 움직이고 그린다.
public class ZolaCanvas extends Canvas implements Runnable, CommandListener
{
	ZolaHunter midlet;
	MainChar hunter;
	CharBoom boom;
	Enemy enemy;
	Image Bg;
	Thread thread;
	
	/**
	 * Row holds the canvas width, used as the spawn edge, the arrow limit and the anchor for the
	 * best-score text.
	 */
	int Row;
	int Frame;
	int Score;
	int BestScore;
	int Level;
	int ShotCount;
	int Stones;
	
	public ZolaCanvas(ZolaHunter midlet)
	{
		this.midlet = midlet;
		hunter = new MainChar();
		boom = new CharBoom();
		enemy = new Enemy();
		try
		{
			Bg = Image.createImage("/Image/Bg.png");
		}catch(IOException i) {}
		
		Row = getWidth();
		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
		
		try
		{
			RecordStore Store = RecordStore.openRecordStore("ZolaHunter", true);
			// The best score is kept as decimal text in record 1, in the format SaveScore writes.
			if(Store.getNumRecords() > 0) BestScore = Integer.parseInt(new String(Store.getRecord(1)));
			Store.closeRecordStore();
		}catch(RecordStoreException r) {}
	}
	
	public void gameStart()
	{
		hunter.SettingArmy();
		boom.SettingBoom();
		enemy.SettingEnemy();
		Frame = 0;
		Score = 0;
		Level = 1;
		ShotCount = 0;
		Stones = 0;
		
		// The loop starts only once, so later calls only reset state that the running thread keeps
		// using.
		if(thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
	}
	
	public void run()
	{
		while(true)
		{
			MoveAll();
			repaint();
			// serviceRepaints makes paint finish before the sleep, so the Stones value from this
			// frame is visible to the next MoveAll.
			serviceRepaints();
			try
			{
				Thread.sleep(100);
			}catch(InterruptedException i) {}
		}
	}
	
	public void MoveAll()
	{
		// SaveScore runs on every tick after game over, but it writes only when Score beats
		// BestScore, so only the first call stores anything; otherwise an enemy spawns on frames
		// 0, 10, 20 and so on, about one per second.
		if(Stones >= 7) SaveScore();
		else if(Frame % 10 == 0) enemy.CreateEnemy(Level, Row);
		Frame++;
		
		enemy.MoveEnemy();
		boom.MoveBoom(Row);
		enemy.MoveItem();
		CheckHit();
	}
	
	public boolean Hit(int j, int X, int Y, Image Target)
	{
		// Strict box overlap: an arrow whose right edge equals X does not hit.
		return boom.BoomX[j] < X + Target.getWidth() && X < boom.BoomX[j] + boom.Arrow.getWidth()
			&& boom.BoomY[j] < Y + Target.getHeight() && Y < boom.BoomY[j] + boom.Arrow.getHeight();
	}
	
	public void CheckHit()
	{
		for(int j=0; j<boom.TOTAL; j++)
		{
			for(int i=0; i<4; i++)
			{
				// Each of the four enemy slots is tested with the size of the Enemy1 image, and
				// enemies already marked check_Air are skipped.
				if(boom.Exist[j] && enemy.Exist[i] && !enemy.check_Air[i] && Hit(j, enemy.EnemyX[i], enemy.EnemyY[i], enemy.Enemy1))
				{
					boom.Exist[j] = false;
					
					// A type 2 enemy with twoShoot 2 takes two hits, and the first only lowers
					// twoShoot to 1. Each drop adds 10 points, and Level is 1 + ShotCount / 10
					// capped at 7, so 25 drops give level 3.
					if(enemy.Type[i] == 2 && enemy.twoShoot[i] == 2) enemy.twoShoot[i] = 1;
					else if(enemy.Type[i] == 1 || enemy.Type[i] == 2)
					{
						enemy.check_Air[i] = true;
						enemy.Deley[i] = 0;
						Score += 10;
						ShotCount++;
						Level = Math.min(1 + ShotCount / 10, 7);
					}
					else
					{
						// Other types vanish and pass Type minus 2 as the kind, so type 3 gives
						// kind 1.
						enemy.Exist[i] = false;
						hunter.setTrans(2, enemy.Type[i]-2);
						boom.setBoomKind(enemy.Type[i]-2);
					}
				}
			}
			
			if(boom.Exist[j] && enemy.ItemCheck == 1 && Hit(j, enemy.ItemX, enemy.ItemY, enemy.It1))
			{
				boom.Exist[j] = false;
				enemy.ItemCheck = 2;
				enemy.ItemCount1 = 0;
				// For example, ItemCount2 2 gives 200 points.
				Score += 100 * enemy.ItemCount2;
			}
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		int Action = getGameAction(keyCode);
		
		if(Action == UP) hunter.MoveUp();
		else if(Action == DOWN) hunter.MoveDown();
		else if(Action == FIRE && Stones >= 7) midlet.Start();
		else if(Action == FIRE && boom.CreateBoom(18, hunter.getY())) hunter.ShootingCheck();
	}
	
	public void commandAction(Command c, Displayable d)
	{
		midlet.exit();
	}
	
	public void SaveScore()
	{
		if(Score > BestScore)
		{
			BestScore = Score;
			byte Data[] = Integer.toString(Score).getBytes();
			try
			{
				RecordStore Store = RecordStore.openRecordStore("ZolaHunter", true);
				if(Store.getNumRecords() > 0) Store.setRecord(1, Data, 0, Data.length);
				else Store.addRecord(Data, 0, Data.length);
				Store.closeRecordStore();
			}catch(RecordStoreException r) {}
		}
	}
	
	protected void paint(Graphics g)
	{
		g.drawImage(Bg, 0, 0, Graphics.TOP | Graphics.LEFT);
		hunter.DrawChar(g);
		boom.DrawBoom(g, Row, Bg);
		Stones = enemy.DrawEnemy(g);
		enemy.DrawItem(g);
		enemy.DrawZuma(g, Bg);
		
		g.setColor(0x000000);
		g.drawString("Score " + Score + " Lv " + Level + " Stone " + Stones, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("Best " + BestScore, Row, 0, Graphics.TOP | Graphics.RIGHT);
		if(Stones >= 7)
		{
			g.drawString("GAME OVER", Row / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
		}
	}
}

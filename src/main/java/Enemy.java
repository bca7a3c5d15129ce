/*
 * Runs up to four rising enemies, a rising bonus item and a blinking marker. CreateEnemy fills the
 * first free slot below EnemyCount through CreateSetting, which picks position, speed and Type
 * from Level. MoveEnemy raises each live enemy by its speed, or drops it 10 when check_Air is set,
 * and stops all movement once StoneCount reaches 7. DrawEnemy retires enemies that cross the top
 * or bottom edge, counts the Type 1 and 2 ones that escaped at the top, and returns that count.
 * Random values come from Math.abs of nextInt taken modulo a range.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Enemy
{
	Image Enemy1;
	Image Enemy2;
	Image Enemy3;
	Image Enemy4;
	Image Enemy33;
	Image Enemy44;
	Image Drop1;
	Image Drop2;
	Image It1;
	Image It2;
	Image Plus1;
	Image Plus2;
	Image Heart1;
	Image Heart2;
	
	Image Zuma1;
	Image Zuma2;
	
	/**
	 * These are parallel arrays, one index per slot: Exist marks a live slot, check_Speed is the
	 * pixels risen per move, and Deley is the frame counter that picks between two sprites.
	 */
	int EnemyX[] = new int[4];
	int EnemyY[] = new int[4];
	int OldEnemyY[] = new int[4];
	boolean Exist[] = new boolean[4];
	int Deley[] = new int[4];
	boolean check_Air[] = new boolean[4];
	int check_Speed[] = new int[4];
	int twoShoot[] = new int[4];
	/**
	 * Types 1 and 2 are enemies and types 3 and 4 are heart sprites; a type 2 with twoShoot 2 uses
	 * the Enemy4 and Enemy44 pair.
	 */
	int Type[] = new int[4];
	
	/**
	 * ZumaCheck is 1 while the marker shows; ZumaCount1 indexes ZumaX and ZumaY, and ZumaCount2
	 * counts the frames left.
	 */
	byte ZumaCheck;
	int ZumaCount1;
	int ZumaCount2;
	
	int StoneCount;
	int upSpeed;
	int upColor;

	boolean Item1;
	boolean Item2;
	
	int StoneY;
	/**
	 * ZumaX and ZumaY are paired by index, giving ten marker positions.
	 */
	byte ZumaX[] = {59, 79, 99, 59, 99, 79, 99, 119, 79, 59};
	byte ZumaY[] = {33, 56, 56, 79, 79, 102, 102, 125, 125, 125};
	
	int ItemX;
	int ItemY;
	int OldItemY;
	byte ItemCount1;
	int ItemCount2;
	/**
	 * ItemCheck 0 means no item, 1 a rising item drawn with It1 and It2, and 2 a Plus sprite
	 * chosen by ItemCount2 and shown until ItemCount1 passes 5.
	 */
	byte ItemCheck;
	
	
	Random r;

	int EnemyCount;
	
	public Enemy()
	{
		try
		{
			Enemy1 = Image.createImage("/Image/Enemy1.png");
			Enemy2 = Image.createImage("/Image/Enemy2.png");
			Enemy3 = Image.createImage("/Image/Enemy3.png");
			Enemy4 = Image.createImage("/Image/Enemy4.png");
			Drop1 = Image.createImage("/Image/Drop1.png");
			Drop2 = Image.createImage("/Image/Drop2.png");
			Heart1 = Image.createImage("/Image/Item1.png");
			Heart2 = Image.createImage("/Image/Item2.png");
			Enemy33 = Image.createImage("/Image/Enemy33.png");
			Enemy44 = Image.createImage("/Image/Enemy44.png");
			
			Zuma1 = Image.createImage("/Image/Zuma1.png");
			Zuma2 = Image.createImage("/Image/Zuma2.png");
			
			It1 = Image.createImage("/Image/It1.png");
			It2 = Image.createImage("/Image/It2.png");
			
			Plus1 = Image.createImage("/Image/Plus1.png");
			Plus2 = Image.createImage("/Image/Plus2.png");
		}catch(IOException i) {}
		
		for(int i=0; i<4; i++)
		{
			EnemyX[i] = 0;
			EnemyY[i] = 0;
	
			Exist[i] = false;
			OldEnemyY[i] = 0;
		}
		
		r = new Random();
		
		EnemyCount = 3;
		
		upSpeed=0;
		upColor=0;
		Item1 = false;
		Item2 = false;
		StoneCount=0;
		StoneY = 10;
		
		ZumaCheck =0;
		ZumaCount1=0;
		ZumaCount2=0;
		
		ItemX=0;
		ItemY=0;
		OldItemY=0;
		ItemCount1=0;
		ItemCount2=0;
		ItemCheck=0;
	}
	
	public void SettingEnemy()
	{
		for(int i=0; i<4; i++)
		{
			EnemyX[i] = 0;
			EnemyY[i] = 30;
	
			Exist[i] = false;
			OldEnemyY[i] = 0;
		}
		
		EnemyCount = 3;
		
		upSpeed=0;
		upColor=0;
		Item1 = false;
		Item2 = false;
		StoneCount=0;
		StoneY = 10;
		ZumaCheck =0;
		ZumaCount1=0;
		ZumaCount2=0;
		
		ItemX=0;
		ItemY=0;
		ItemCount1=0;
		ItemCount2=0;
		ItemCheck=0;
	}
	public void setEnemyCount(int Count)
	{
		EnemyCount = Count;
	}
	
	public void CreateSetting(int e, int Level, int Row)
	{

		// X falls in 40..139 and Y in 140..169 shifted by Row-133; for example Row 150 gives Y
		// 157..186.
		int X = (Math.abs(r.nextInt()) % 100) + 40;
		int Y = (Math.abs(r.nextInt()) % 30) + 140 + (Row-133);

		EnemyX[e] = X;
		EnemyY[e] = Y;
		OldEnemyY[e]= Y;
		// A Level outside 1..7 still marks the slot live but keeps the check_Speed, Type and
		// twoShoot the slot held before.
		Exist[e] = true;
		Deley[e] = 0;
		check_Air[e] = false;
		
		// Level 1 gives speed 1..4 and always type 1.
		if(Level == 1) 
		{
			upSpeed = (Math.abs(r.nextInt()) % 4) + 1;
			if(upSpeed < 0) upSpeed = upSpeed * -1;
			check_Speed[e] = upSpeed;
			Type[e] = 1;
			twoShoot[e] = 1;
		}
		else if(Level == 2) 
		{
			upSpeed = (Math.abs(r.nextInt()) % 4) + 1;
			// Level 2 gives type 1 or 2, and only type 2 gets twoShoot 2.
			upColor = (Math.abs(r.nextInt()) % 2) + 1; 
			
			if(upSpeed < 0) upSpeed = upSpeed * -1;
			check_Speed[e] = upSpeed;
			Type[e] = upColor;
			
			if(upColor == 2) twoShoot[e] = 2;
			else twoShoot[e] = 1;
		}
		else if(Level == 3) 
		{
			// Level 3 gives speed 2..5 and always type 2.
			upSpeed = (Math.abs(r.nextInt()) % 4) + 2;
			if(upSpeed < 0) upSpeed = upSpeed * -1;
			check_Speed[e] = upSpeed;
			Type[e] = 2;
			twoShoot[e] = 2;
		}
		else if(Level == 4 || Level == 5 || Level == 6 || Level == 7) 
		{
			// Levels 4 to 7 open the fourth slot, which stays open until setEnemyCount or
			// SettingEnemy changes EnemyCount.
			EnemyCount = 4;
			if(Level == 4) 
			{
				upSpeed = (Math.abs(r.nextInt()) % 4) + 2;
				if(upSpeed < 0) upSpeed = upSpeed * -1;
			}
			if(Level == 5) 
			{
				upSpeed = (Math.abs(r.nextInt()) % 5) + 2;
				if(upSpeed < 0) upSpeed = upSpeed * -1;
			}
			if(Level == 6 || Level == 7) 
			{
				upSpeed = (Math.abs(r.nextInt()) % 5) + 2;
			}

			// Hearts (types 3 and 4) can be picked only while neither Item flag is set. Once one
			// spawns, later enemies are types 1 or 2 until SettingEnemy clears the flags.
			if(Item1 == false && Item2 == false)
			{
				upColor =(Math.abs(r.nextInt()) % 4) + 1;
			}
			else
			{
				upColor =(Math.abs(r.nextInt()) % 2) + 1;
			}
			check_Speed[e] = upSpeed;
			Type[e] = upColor;
			
			if(upColor == 3) Item1 = true;
			else if(upColor == 4) Item2 = true;
			
			if(upColor == 2) twoShoot[e] = 2;
			else twoShoot[e] = 1;
		}

	}
	public void CreateEnemy(int Level, int Row)
	{
		// Only one slot is filled per call, because the break stops at the first free one.
		for(int i=0; i<EnemyCount; i++)
		{
			if(!Exist[i])
			{
				CreateSetting(i, Level, Row);
				break;
			}
		}
		
		// The marker appears only from Level 3 on.
		if(Level>2) CreateZuma();
		
		// A new item starts only when none is active: at y 200 with x in 40..139, and ItemCount2
		// is 1 or 2.
		if(ItemCheck==0)
		{
			ItemX= (Math.abs(r.nextInt()) % 100) + 40;
			if(ItemX < 0) ItemX = ItemX * -1;
			
			ItemY = 200;
			ItemCheck = 1;
			ItemCount2 = (Math.abs(r.nextInt()) % 2) + 1;
			if(ItemCount2 < 0) ZumaCount1 = ZumaCount1 * -1;
		}
	}
	public void MoveItem()
	{
		if(ItemCheck == 1) ItemY = ItemY - 3;
	}
	public void DrawItem(Graphics g)
	{

		// Moving 3 per call from 200, the item reaches y 17 after 61 moves and is dropped before
		// it is drawn.
		if(ItemY < 20) ItemCheck = 0;
		if(ItemCheck == 1)
		{
			// ItemCount1 goes 1, 2 and is then reset to 0, so It2 and It1 take turns on each draw.
			ItemCount1++;
			if(ItemCount1 % 2 == 0) g.drawImage(It1,  ItemX, ItemY, Graphics.TOP | Graphics.LEFT);
			else g.drawImage(It2,  ItemX, ItemY, Graphics.TOP | Graphics.LEFT);
			
			if(ItemCount1 == 2) ItemCount1 =0;
		}
		else if(ItemCheck == 2)
		{
			ItemCount1++;
			if(ItemCount2 == 1)
			{
				g.drawImage(Plus1,  ItemX, ItemY, Graphics.TOP | Graphics.LEFT);
			}
			else if(ItemCount2 > 1)
			{
				g.drawImage(Plus2,  ItemX, ItemY, Graphics.TOP | Graphics.LEFT);
			}
			if(ItemCount1 > 5)
			{
				ItemCheck = 0;
			}
			
		}
			
	}
	
	public void CreateZuma()
	{
		if(ZumaCheck ==0)
		{
			// The byte cast keeps -128..127, so %10 gives -9..9, flipped to 0..9. ZumaCount2
			// likewise gives 0..24, raised to at least 5.
			ZumaCount1 = (byte) Math.abs(r.nextInt()) % 10;
			if(ZumaCount1 < 0) ZumaCount1 = ZumaCount1 * -1;

			ZumaCount2 = (byte) Math.abs(r.nextInt()) % 25;
			if(ZumaCount2 < 0) ZumaCount2 = ZumaCount2 * -1;
			if(ZumaCount2 < 5) ZumaCount2 = 5;
			ZumaCheck=1;
		}
	}
	public void DrawZuma(Graphics g, Image Bg)
	{
		if(ZumaCheck==1)
		{
			// The count drops before the test, so a start of 5 draws at 4, 3 and 2 and clears at
			// 1; even counts move Zuma1 one pixel right.
			ZumaCount2--;
			if(ZumaCount2>1)
			{
				if(ZumaCount2 % 2 ==0) 
				{
					g.drawImage(Zuma1,  (ZumaX[ZumaCount1]+1), ZumaY[ZumaCount1], Graphics.TOP | Graphics.LEFT);
				}
				else 
				{
					g.drawImage(Zuma2,  ZumaX[ZumaCount1], ZumaY[ZumaCount1], Graphics.TOP | Graphics.LEFT);
				}
			}
			else
			{
				ZumaCheck=0;
			}
		}
	}
	public void MoveEnemy()
	{
		for(int i=0; i<4; i++)
		{
			if(Exist[i])
			{
				
				// Once StoneCount reaches 7, every enemy stops moving.
				if(StoneCount < 7)
				{
					Deley[i]++;
					if(check_Air[i]==false)
					{
						EnemyY[i] = EnemyY[i]-check_Speed[i];
					}
					else
					{
						EnemyY[i] = EnemyY[i]+10;
					}
				}
			}
		}
	}
	
	public int DrawEnemy(Graphics g)
	{
		for(int i=0; i<4; i++)
		{
			if(Exist[i])
			{

				// A rising enemy above y 10 or a falling one below y 192 is retired. It still
				// enters the sprite branches below, but the Exist check skips the draw.
				if(EnemyY[i] < 10 && check_Air[i]==false)
				{
					Exist[i] = false;
					if(Type[i] == 1 || Type[i]==2)
					{
						StoneCount++;
					}

				}
				else if(EnemyY[i] > 192 && check_Air[i] == true)
				{
					Exist[i] = false;
				}

				// Deley below 3 shows the first sprite and 3 or more the second; it is reset after
				// passing 4, and MoveEnemy increments it.
				if(Type[i] == 1)
				{
					if(check_Air[i]==false)
					{
						if(Deley[i] < 3)
						{
							if(Exist[i]) g.drawImage(Enemy1, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
							OldEnemyY[i] = EnemyY[i];

						}
						else
						{
							if(Exist[i]) g.drawImage(Enemy2, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
							OldEnemyY[i] = EnemyY[i];

						}
					}
					else
					{
						if(Deley[i] < 3)
						{
							if(Exist[i]) g.drawImage(Drop1, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
							OldEnemyY[i] = EnemyY[i];
							
						}
						else
						{
							if(Exist[i]) g.drawImage(Drop2, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
							OldEnemyY[i] = EnemyY[i];
							
						}
					}
					if(Deley[i] > 4) Deley[i] = 0;

				}
				else if(Type[i] ==2)
				{
					if(check_Air[i]==false)
					{
						if(twoShoot[i] == 2)
						{
							if(Deley[i] < 3)
							{
								if(Exist[i]) g.drawImage(Enemy4, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
								OldEnemyY[i] = EnemyY[i];

							}
							else
							{
								if(Exist[i]) g.drawImage(Enemy44, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
								OldEnemyY[i] = EnemyY[i];
								
							}
						}
						else
						{
							if(Deley[i] < 3)
							{
								if(Exist[i]) g.drawImage(Enemy3, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
								OldEnemyY[i] = EnemyY[i];

							}
							else
							{
								if(Exist[i]) g.drawImage(Enemy33, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
								OldEnemyY[i] = EnemyY[i];
								
							}
						}
						
					}
					else
					{
						if(Deley[i] < 3)
						{
							if(Exist[i]) g.drawImage(Drop1, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
							OldEnemyY[i] = EnemyY[i];
							
						}
						else
						{
							if(Exist[i]) g.drawImage(Drop2, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
							OldEnemyY[i] = EnemyY[i];
							
						}
					}
					if(Deley[i] > 4) Deley[i] = 0;
				}
				else if(Type[i] ==3)
				{
					if(Exist[i]) g.drawImage(Heart1, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
					OldEnemyY[i] = EnemyY[i];

				}
				else if(Type[i] ==4)
				{
					if(Exist[i]) g.drawImage(Heart2, EnemyX[i], EnemyY[i], Graphics.TOP | Graphics.LEFT);
					OldEnemyY[i] = EnemyY[i];
					
				}
			}
		}
		return StoneCount;
	}
	
}

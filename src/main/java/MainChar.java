/*
 * Controls the player at fixed x 7. The player moves up and down in steps of 8 pixels, and a line
 * runs from a chain sprite down to the player to show the depth. MoveUp and MoveDown change CharY
 * and LineCount together, so LineCount stays (CharY-16)/8: 0 at y 16 and at most 17 at y 152. Each
 * step toggles the chain sprite. ShootingCheck starts a shooting pose that DrawChar plays over
 * three draws. setTrans switches between normal and transformed sprites, and ShootKind picks the
 * transformed shooting pose.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainChar
{
	int CharY;
	int OldCharY;
	
	Image CharImage;
	Image CharImage2;
	
	Image TChar1;
	Image TChar2;
	Image TChar3;
	Image Chain11;
	Image Chain22;
	
	int CheckChain;
	int LineCount;
	boolean Army_Trans;
	int ShootAniCount;
	boolean ShootCheck;
	boolean ShootDoing;
	int ShootKind;
	
	public MainChar()
	{
		try
		{
			CharImage = Image.createImage("/Image/Char1.png");
			CharImage2 = Image.createImage("/Image/Char2.png");
			TChar1 = Image.createImage("/Image/TChar1.png");
			TChar2 = Image.createImage("/Image/TChar2.png");
			TChar3 = Image.createImage("/Image/TChar3.png");
			Chain11 = Image.createImage("/Image/Chain1.png");
			Chain22 = Image.createImage("/Image/Chain2.png");
		
		}catch(IOException i) {}
		
		CharY = 16;
		CheckChain = 0;
		Army_Trans = false;
		ShootAniCount = 0;
		ShootCheck = false;
		ShootDoing = false;
		LineCount = 0;
		ShootKind = 0;
		OldCharY = 16;
	}
	
	public void SettingArmy()
	{
		CharY = 16;
		CheckChain = 0;
		Army_Trans = false;
		ShootAniCount = 0;
		ShootCheck = false;
		ShootDoing = false;
		LineCount = 0;
		ShootKind = 0;
	}
	public void setChain()
	{
		if(CheckChain ==0) CheckChain =1;
		else CheckChain = 0;
	}
	public void MoveUp()
	{
		if(CharY > 16) 
		{
			LineCount--;
			CharY = CharY-8;
			setChain();
		}
		
	}
	public void MoveDown()
	{
		// From 144 one more step reaches 152, which fails the check, so 152 is the lowest
		// position.
		if(CharY <= 150) 
		{
			LineCount++;
			CharY = CharY+8;
			setChain();
		}
		
	}
	public void setTrans(int trans, int kind)
	{
		ShootKind = kind;
		
		// A trans of 2 selects the transformed sprites; any other value selects the normal ones.
		if(trans == 2) Army_Trans = true;
		else Army_Trans = false;
	}
	
	public void DrawChar(Graphics g)
	{
		if(CheckChain == 0) g.drawImage(Chain11, -1, 4, Graphics.TOP | Graphics.LEFT);
		else g.drawImage(Chain22, -1, 4, Graphics.TOP | Graphics.LEFT);
		
		g.setColor(0x000000);
		// The line ends at 25 + LineCount*8; for example LineCount 3 ends at y 49.
		if(LineCount != 0) g.drawLine(14, 15, 14, 15 + LineCount * 8 + 10);

		if(Army_Trans==false)
		{
			if(ShootCheck==false)
			{
				g.drawImage(CharImage, 7, CharY, Graphics.TOP | Graphics.LEFT);
				OldCharY = CharY;
			}
			else
			{
				ShootAniCount++;
				g.drawImage(CharImage2, 7, CharY, Graphics.TOP | Graphics.LEFT);
				OldCharY = CharY;
				
				// ShootAniCount reaches 3 on the third draw, which ends the pose and allows the
				// next shot.
				if(ShootAniCount > 2) 
				{
					ShootCheck = false;
					ShootAniCount = 0;
					ShootDoing = false;
				}
			}

		}
		else //트랜스포머
		{
			
			if(ShootCheck==false)
			{
				g.drawImage(TChar1, 7, CharY, Graphics.TOP | Graphics.LEFT);
				OldCharY = CharY;
			}
			else
			{
				ShootAniCount++;
				
				// In transformed mode the shooting pose depends on ShootKind; any other kind draws
				// no player sprite during those frames.
				if(ShootKind==1)
				{
					g.drawImage(TChar3, 7, CharY, Graphics.TOP | Graphics.LEFT);
					OldCharY = CharY;
				}
				else if(ShootKind==2)
				{
					g.drawImage(TChar2, 7, CharY, Graphics.TOP | Graphics.LEFT);
					OldCharY = CharY;
				}
				
				if(ShootAniCount > 2) 
				{
					ShootCheck = false;
					ShootAniCount = 0;
					ShootDoing = false;
				}
			}
		}
	}
	public void ShootingCheck()
	{
		// ShootDoing blocks a new shot until DrawChar finishes the current pose.
		if(ShootDoing == false)
		{
			ShootCheck = true;
			ShootDoing = true;
		}
	}
	public int getY()
	{
		return CharY;
	}
}

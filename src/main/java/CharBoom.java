/*
 * Runs up to three arrows fired to the right from the player. CreateBoom places arrows in free
 * slots, MoveBoom moves each live arrow 10 pixels right and clears it past a limit set by Row, and
 * DrawBoom draws the live arrows. ShootKind, set by setBoomKind, decides how many slots are in use
 * and whether arrows go out one at a time or in pairs.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CharBoom
{
	Image Arrow;
	
	int TOTAL =3;
	int BoomX[] = new int[TOTAL];
	int BoomY[] = new int[TOTAL];
	int OldBoomX[] = new int[TOTAL];
	boolean Exist[] = new boolean[TOTAL];
	
	
	int ShootCount;
	int ShootKind;
	boolean ShootTF;
	
	
	public CharBoom()
	{
		try
		{
			Arrow = Image.createImage("/Image/Arrow.png");
		}catch(IOException i) {}
		
		for(int i=0; i<TOTAL; i++)
		{
			BoomX[i] = 0;
			BoomY[i] = 0;

			Exist[i] = false;
		}
		ShootCount = 2;
		ShootKind = 0;
		
		ShootTF = false;
	}
	
	public void SettingBoom()
	{
		for(int i=0; i<TOTAL; i++)
		{
			BoomX[i] = 0;
			BoomY[i] = 0;

			Exist[i] = false;
		}
		ShootCount = 2;
		ShootKind = 0;
	}
	public void setBoomKind(int kind)
	{
		ShootKind = kind;
		
		// Kind 1 uses all three slots, and kinds 0 and 2 use two; any other kind leaves ShootCount
		// as it was.
		if(ShootKind == 1) ShootCount = 3;
		else if(ShootKind == 2) ShootCount = 2;
		
		if(ShootKind == 0) ShootCount = 2;
	}
	public boolean CreateBoom(int MainX, int MainY)
	{
		int CreateCount = 0;
		
		// A single shot takes the first free slot among the active ones and returns false when all
		// of them are busy.
		if(ShootKind == 0 || ShootKind == 1)
		{
			for(int j=0; j<ShootCount; j++)
			{
				if(!Exist[j]) 
				{
					BoomX[j] =MainX; 
					BoomY[j] =MainY+12; 
					Exist[j] = true;
					return true;
				}
			}
			return false;
		}
		else
		{
			// count free slots; a double shot needs both
			for(int j=0; j<ShootCount; j++)
			{
				if(!Exist[j]) CreateCount++;
			}
			
			// A paired shot needs both slots free; the arrows start at x 18, at MainY+12 and
			// MainY+16.
			if(CreateCount == 2) 
			{
				for(int j=0; j<ShootCount; j++)
				{
					if(!Exist[j]) 
					{
						BoomX[j] =18; 
						BoomY[j] =MainY+j*4+12; 
						Exist[j] = true;
					}
				}
				
				for(int j=0; j<ShootCount; j++)
				{
					if(Exist[j]) return true;
				}
				return false;
			}
			else return false;
			
		}
	}
	public void MoveBoom(int Row)
	{
		for(int j=0; j<ShootCount; j++)
		{
			if(Exist[j])
			{
				// The limit is Row-13, so Row 133 gives 120: an arrow at x 125 is cleared here and
				// still moved to 135.
				if(BoomX[j] > ((Row -133)+120))
				{
					Exist[j] = false;
					ShootTF = true;
				}
				BoomX[j] += 10;
			}
		}
	}
	public boolean DrawBoom(Graphics g, int Row, Image Bg)
	{

		for(int j=0; j<ShootCount; j++)
		{
			if(Exist[j])
			{
				g.drawImage(Arrow, BoomX[j], BoomY[j], Graphics.TOP|Graphics.LEFT);
				OldBoomX[j] = BoomX[j];
			}
		}
		
		// ShootTF is cleared when read, so each retirement gives one false result.
		if(ShootTF)
		{
			ShootTF = false;
			return false;
		}
		else return true;
	}
}

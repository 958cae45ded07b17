/*
 * Places a talking character whose sprite, size and dialogue text are chosen by kind 1, 2 or 3,
 * with its bottom edge resting on the given y. The game loop calls action each frame with the
 * player: while the player overlaps it, a soft-right press with no dialog open shows talkText in
 * the shared dialog box, and otherwise a talk prompt is drawn. timeAction moves from 0 to 1 on the
 * first talk, and after the dialog closes one SpecialItem of kind 5 is dropped, leaving timeAction
 * at 2. For kind 1 that drop also waits on the activeRms.kh flag.
 */
package net.rennovel.doraemon.j2me;

import drarevex.RegisterInfo;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

class NPC extends Item
{
	/**
	 * Holds 1 while walking right and 3 while walking left, so setTransform(direct - 1) switches
	 * between transform 0 and the mirror transform 2.
	 */
	int direct = 1;
	/**
	 * Screen size copied from the player, used to center the 240 by 100 dialog box.
	 */
	int getWidth,  getHeight;
	String talkText;
	boolean talking;
	public NPC(MainSprite mainSprite, int dx, int dy, int kindOfItem)
	{
		Image image;
		kind = kindOfItem;
		gameDesign = mainSprite.gameDesign;
		getWidth = mainSprite.getWidth;
		getHeight = mainSprite.getHeight;
		if (kind == 1)
		{
			image = Image.createImage("net/rennovel/doraemon/j2me/Scene/npcNobita.png");
			sprite = new Sprite(image, 25, 38);
			sprite.setFrameSequence(new int[]
				{0, 0, 1, 1, 2, 2, 3, 3});
			talkText = "\\ 2000 Đôrêmon, tớ biết thế nào cậu cũng tìm được tớ mà. \\ 2000 Sao chỉ có mình cậu, còn những người khác đâu cả rồi. \\ 1300 Hình như chúng ta bị lạc nhau cả rồi! \\ 2300 Vậy làm sao tìm được họ bây giờ? \\ 1000 Tớ đã dùng thiết bị định vị để dò vị trí, thế nào cũng tìm ra mọi người!\\ 2000 Vậy nhanh lên đường thôi, còn chờ gì nữa!";
		}
		else if (kind == 2)
		{
			image = Image.createImage("net/rennovel/doraemon/j2me/Scene/npcXuka.png");
			sprite = new Sprite(image, 20, 33);
			sprite.setFrameSequence(new int[]
				{0, 0, 0, 0, 0, 1, 1, 1, 1, 1});
			talkText = "\\ 4000 Đôrêmon, Nôbita, tớ ở chỗ này. \\ 2000 Xuka, may quá, cậu đây rồi.\\ 2000 Cậu có bị làm sao không? \\ 4000 Tớ không bị gì cả, tớ tỉnh lại thì đã ở đây rồi! \\ 1000 Cỗ máy thời gian bị trục trặc nên mọi người bị đưa đến những nơi khác nhau. \\ 1000 Nhưng hình như Xêkô và Chaien ở cùng một chỗ thì phải!?\\ 1200 Bọn họ cũng gần ngay đây thôi!?";
		}
		else if (kind == 3)
		{
			image = Image.createImage("net/rennovel/doraemon/j2me/Scene/npcXekoChaien.png");
			sprite = new Sprite(image, 50, 42);
			sprite.setFrameSequence(new int[]
				{0, 0, 0, 0, 0, 1, 1, 1, 1, 1});
			talkText = "\\ 3400 Hu hu, chúng ta sẽ bị khủng long ăn thịt mất Chaien ơi. \\ 5200 Cậu đừng có lải nhải nữa được không. Tớ bực mình rồi đấy!\\ 3400 Biết thế tớ đã không thèm quay về thời tiền sử làm gì?\\ 5200 Chắc chắn nhóm Đôrêmon sẽ tìm ra tớ và cậu! \\ 1000 Xêkô, Chaien, tớ tìm thấy các cậu rồi! \\ 3000 Đôrêmon! Có cả Nôbita và Xuka nữa!\\ 5000 Tớ đã bảo mà Xêkô, chúng ta thoát rồi!";
		}
		this.dx = dx;
		// The dy argument is the line the feet stand on, so the top is lifted by the sprite
		// height: dy 200 with kind 1's height 38 puts the top at 162.
		this.dy = dy - sprite.getHeight();
		sprite.setPosition(this.dx, this.dy);
		mainSprite.layerManager.insert(sprite, 2);
		// A reference pixel at the top center lets npcNobita measure how far the middle of the
		// sprite has moved from dx.
		sprite.defineReferencePixel(sprite.getWidth() / 2, 0);
	}

	/**
	 * Paces around the spawn x in 4 px steps. For kind 1 (width 25) the reference starts 12 px
	 * right of dx and moves right through 16 to 20, which exceeds 16, so it turns and walks left
	 * to -20 before turning again, giving a range of -20 to 20.
	 */
	private void npcNobita()
	{
		if (direct == 1)
		{
			if (sprite.getRefPixelX() - dx <= 16)
			{
				sprite.move(4, 0);
			}
			else
			{
				direct = 3;
				sprite.setTransform(direct - 1);
			}
		}
		else
		{
			if (sprite.getRefPixelX() - dx >= -16)
			{
				sprite.move(-4, 0);
			}
			else
			{
				direct = 1;
				sprite.setTransform(direct - 1);
			}
		}
	}

	public void action(Graphics g, MainSprite MS)
	{
		// Bounding-box overlap only, since pixel-level checking is off; talking and the prompt
		// both require it.
		if (MS.sprite.collidesWith(sprite, false))
		{
			if (MS.softRightPress && !MS.dialogForm.isDialog)
			{
				talking = true;
				MS.talking = false;
				MS.softRightPress = false;
				MS.dialogForm.setStr(talkText, getWidth / 2 - 120, (getHeight - 100) / 2, 0xFF0000FF,
						0xFF3C94FF, 0xFFFFFFFF, true, 240, 100);
				// Only the first conversation bumps timeAction to 1, so later talks never queue a
				// second reward.
				if (timeAction == 0)
				{
					timeAction++;
				}
			}
			if (!talking)
			{
				g.drawImage(gameDesign.getTalkControl(), MS.getWidth / 2
						- gameDesign.getTalkControl().getWidth() / 2, MS.getHeight
						- gameDesign.getTalkControl().getHeight() - 5);
			}
		}
		// Runs on every frame with no dialog showing, which also ends the talking state set above.
		if (!MS.dialogForm.isDialog)
		{
			talking = false;
			MS.talking = true;
			if (timeAction == 1)
			{
				if (this.kind == 1)
				{
					// If not activated, no request is pending and more than 10000 ms have passed
					// since DoreCanvas.tKichoat, a notice is shown and buyItem(1) is started;
					// isWantKichHoat blocks repeats. Otherwise timeAction stays 1 and the check
					// runs again next frame.
					if (!MS.pDoreCanvas.doreMidlet.activeRms.kh && !MS.pDoreCanvas.isWantKichHoat && (System.currentTimeMillis() - DoreCanvas.tKichoat)>10000L)
					{
						MS.dialogForm.setStr("Bạn cần kích hoạt game để chơi tiếp",
								getWidth / 2 - 120, (getHeight - 100) / 2, 0xFF0000FF, 0xFF3C94FF, 0xFFFFFFFF, true, 240, 100);
						MS.pDoreCanvas.isWantKichHoat = true;
						if (MS.pDoreCanvas.mRegisterInfo == null)
						{
							MS.pDoreCanvas.mRegisterInfo = new RegisterInfo(MS.pDoreCanvas.doreMidlet, MS.pDoreCanvas);
						}
						MS.pDoreCanvas.mRegisterInfo.buyItem(1);
					}
					else if (MS.pDoreCanvas.doreMidlet.activeRms.kh)
					{
						timeAction++;
						// The reward appears at the sprite's bottom-right corner; the increment to
						// 2 above ensures it is added once.
						MS.itemVector.addElement(new SpecialItem(MS, dx + sprite.getWidth(),
								dy + sprite.getHeight(), 5));
					}
				}
				else
				{
					timeAction++;
					MS.itemVector.addElement(new SpecialItem(MS, dx + sprite.getWidth(),
							dy + sprite.getHeight(), 5));
				}
			}
			// Animation and pacing advance only while no dialog is open, so the character stands
			// still while speaking.
			sprite.nextFrame();
			if (kind == 1)
			{
				npcNobita();
			}
		}
	}
}

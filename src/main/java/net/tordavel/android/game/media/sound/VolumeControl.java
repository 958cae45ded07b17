package net.tordavel.android.game.media.sound;

public class VolumeControl {
	
	Player player;
	
	public VolumeControl(Player player) {
		this.player = player;
	}
	
	public void setLevel(int level) {

		

		// Every level sets all listed players to full volume. level is not used.
		Player.setVolume(1, 1);
	
	}

}

package net.tordavel.android.game.media.sound;

public class VolumeControl {
	
	Player player;
	
	public VolumeControl( Player player2) {
		player = player2;
	}
	
	public void setLevel(int indexVolume) {

		

		// Every level sets all listed players to full volume. indexVolume is not used.
		Player.setVolume(1, 1);
	
	}

}

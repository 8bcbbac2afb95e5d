package com.ea.mustafaceceli;

// One entry of the song list: the name that the list and the title show, and the link it streams.
public class Song {

	private String song;
	private String link;

	public Song(String song, String link) {
		this.song = song;
		this.link = link;
	}

	public String getSong() {
		return song;
	}

	public String getLink() {
		return link;
	}
}

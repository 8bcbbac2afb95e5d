/*
 * Streams a fixed list of remote MP3 songs through a single MediaPlayer. The controls are a song
 * list, previous, stop, pause, play and next buttons, a repeat-mode toggle and a volume bar, shown
 * beside a banner ad and StartApp ads. The static songs list and the index counter are shared by
 * every control: list clicks, next, prev and the random mode all set counter, and play() loads
 * songs.get(counter) into the player. Each change of song calls stop() first, because the player
 * must be reset to idle before setDataSource accepts a new source. Network state is checked before
 * a new song is loaded, and the completion listener for the current repeat mode decides what
 * follows a finished song.
 */
package com.ea.mustafaceceli;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity implements OnClickListener {
	
	ImageButton bPrev, bStop, bPause, bPlay, bNext;
	ImageView bRenew;
	TextView songTitle, tvError;
	LinearLayout ly1;
	ListView list;
	SeekBar seekVolume;
	/**
	 * Static, so the list outlives any one activity instance and is shared with any other code
	 * that reads MainActivity.songs.
	 */
	public static ArrayList<Song> songs= new ArrayList<Song>();
	MediaPlayer mediaPlayer;
	AudioManager audioManager;
	/**
	 * Index into songs of the current song; next, prev, the random mode and list clicks keep it in
	 * 0 to songs.size()-1.
	 */
	int counter=0;
	/**
	 * Number of the repeat mode that the next tap on bRenew switches to, from 0 to 3. It starts at
	 * 0 because the listener set in onCreate already behaves like mode 3.
	 */
	int crenew=0;
	// true while a song is playing
	boolean betul=false;
	/**
	 * maxVolume is read once in onCreate. curVolume mirrors the music stream volume and is read
	 * again before each change.
	 */
	int maxVolume, curVolume;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		// Filled only while empty, so a recreated activity does not add the 56 songs a second time
		// to the static list.
		if (songs.size()==0){
			songs.add(new Song("Ağladın Ya", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Agladin%20Ya.mp3"));
			songs.add(new Song("Ah Yıllar", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Ah%20Yillar.mp3"));
			songs.add(new Song("Alametifarika", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Alametifarika.mp3"));
			songs.add(new Song("Alem Güzel", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Alem%20Guzel.mp3"));
			songs.add(new Song("Aman", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Aman.mp3"));
			songs.add(new Song("Askersin", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Askersin.mp3"));
			songs.add(new Song("Aşikardır Zat-ı Hak", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Asikardir%20Zat-i%20Hak.mp3"));
			songs.add(new Song("Aşk Döşeği", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Ask%20Dosegi.mp3"));
			songs.add(new Song("Aşkım Benim", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Askim%20Benim.mp3"));
			songs.add(new Song("Bana Uyar", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Bana%20Uyar.mp3"));
			songs.add(new Song("Bekle", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Bekle.mp3"));
			songs.add(new Song("Ben O Deg\u0306ilim", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Ben%20O%20Degilim.mp3"));
			songs.add(new Song("Bir Yanlış Kaç Doğru", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Bir%20Yanlis%20Kac%20Dogru.mp3"));
			songs.add(new Song("Deli Gönlüm", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Deli%20Gonlum.mp3"));
			songs.add(new Song("Dön", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Don.mp3"));
			songs.add(new Song("Dünyanın Bütün Sabahları", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Dunyanin%20Butun%20Sabahlari.mp3"));
			songs.add(new Song("Es", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Es.mp3"));
			songs.add(new Song("Gel De Sen Konuş", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Gel%20De%20Sen%20Konus.mp3"));
			songs.add(new Song("Gidersen", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Gidersen.mp3"));
			songs.add(new Song("Gizli", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Gizli.mp3"));
			songs.add(new Song("Gül Rengi", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Gul%20Rengi.mp3"));
			songs.add(new Song("Hastalıkta Sağlıkta", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Hastalikta%20Saglikta.mp3"));
			songs.add(new Song("Haram Geceler", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli-Haram%20Geceler.mp3"));
			songs.add(new Song("Hata", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Hata.mp3"));
			songs.add(new Song("Hüsran", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Husran.mp3"));
			songs.add(new Song("Islak İmza", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Islak%20Imza.mp3"));
			songs.add(new Song("İlle De Aşk", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Ille%20de%20Ask.mp3"));	
			songs.add(new Song("Kalpten", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Kalpten.mp3"));
			songs.add(new Song("Kanaryam", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Kanaryam.mp3"));
			songs.add(new Song("Karanfil", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Karanfil.mp3"));
			songs.add(new Song("Kendimce", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Kendimce.mp3"));
			songs.add(new Song("Kiraz", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Kiraz.mp3"));
			songs.add(new Song("Kucak Kucak", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Kucak%20Kucak.mp3"));
			songs.add(new Song("Limon Çicekleri", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Limon%20Cicekleri.mp3"));
			songs.add(new Song("Mihrabım Diyerek", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Mihrabim%20Diyerek.mp3"));
			songs.add(new Song("Neme Lazım", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Neme%20Lazim.mp3"));
			songs.add(new Song("Oyun Olmazdı Aşkla", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Oyun%20Olmazd%C4%B1%20Askla.mp3"));
			songs.add(new Song("Pervane", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Pervane.mp3"));
			songs.add(new Song("Rahat Rahat", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Rahat%20Rahat.mp3"));
			songs.add(new Song("Sarı Saçlarından Sen Suçlusun", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Sari%20Saclarindan%20Sen%20Suclusun.mp3"));
			songs.add(new Song("Seni Bana Yazılmış Bir Şarkı Zannetim", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Seni%20Bana%20Yazilmis%20Bir%20Sarki%20Zannetim.mp3"));
			songs.add(new Song("Sevgilim", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Sevgilim.mp3"));
			songs.add(new Song("Şeker", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Seker.mp3"));
			songs.add(new Song("Söyle Canım", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Soyle%20Canim.mp3"));
			songs.add(new Song("Söz Veremem", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Soz%20Veremem.mp3"));
			songs.add(new Song("Tenlerin Seçimi", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Tenlerin%20Secimi.mp3"));
			songs.add(new Song("Unutamam", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Unutamam.mp3"));
			songs.add(new Song("Uyan Ey Gözlerim", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Uyan%20Ey%20Gozlerim.mp3"));
			songs.add(new Song("Yağmur Ağlıyor", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Yagmur%20Agliyor.mp3"));
			songs.add(new Song("Yarabbim", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Yarabbim.mp3"));
			songs.add(new Song("Zillerime Basıp Kaçıyor", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%20Zillerime%20Basip%20Kaciyor.mp3"));
			
			songs.add(new Song("17 Milyon", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20-%2017%20Milyon.mp3"));
			songs.add(new Song("feat. Elvan Günaydin - Eksik", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20Ft%20Elvan%20Gunaydin%20-%20Eksik.mp3"));
			songs.add(new Song("feat. İskender Paydaş - Sensiz Olmaz Ki", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20&%20Iskender%20Paydas%20-%20Sensiz%20Olmaz%20Ki.mp3"));
			songs.add(new Song("feat. Lara Fabian - Al Götür Beni", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20&%20Lara%20Fabian%20-%20Al%20Got%C3%BCr%20Beni.mp3"));
			songs.add(new Song("feat. Lara Fabian - Make Me Your Tonight", "http://media.example/mp3/mustafaceceli/Mustafa%20Ceceli%20&%20Lara%20Fabian%20-%20Make%20Me%20Your%20Tonight.mp3"));
			}
		
		// One player per activity instance is reused for every song until onDestroy releases it.
		// By default a finished song only shows its end title, which matches mode 3 of the repeat
		// toggle.
		mediaPlayer= new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {	
			@Override
			public void onCompletion(MediaPlayer mp) {
				end();
			}
		});
		
		bPrev = findViewById(R.id.ivPrev);
		bPause =findViewById(R.id.ivPause);
		bStop=findViewById(R.id.ivStop);
		bPlay=findViewById(R.id.ivPlay);
		bNext=findViewById(R.id.ivNext);
		bRenew=findViewById(R.id.renew);
		tvError = findViewById(R.id.tvError);
		ly1 = findViewById(R.id.layout);
		seekVolume = findViewById(R.id.seekBar1);
		songTitle = findViewById(R.id.tv1);
		
		bPrev.setOnClickListener(this);
		bPause.setOnClickListener(this);
		bStop.setOnClickListener(this);
		bPlay.setOnClickListener(this);
		bNext.setOnClickListener(this);
		bRenew.setOnClickListener(this);
	
		// With no network the list gets no adapter, and the title, control row and volume bar are
		// hidden so that only the error text shows. The volume setup below still runs.
		if(isNetworkConnected()){
			populateListView();
		}
		else{
			tvError.setVisibility(View.VISIBLE);
			songTitle.setVisibility(View.GONE);
			ly1.setVisibility(View.GONE);
			seekVolume.setVisibility(View.GONE);
		}
	
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);   
		// The bar uses the stream's own step range, for example 0 to 15 on a device with 15 steps,
		// so a progress value is used as a volume index with no conversion.
		seekVolume.setMax(maxVolume);
		seekVolume.setProgress(curVolume);
		seekVolume.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Every volume change, whether from a drag or from the volume keys through
				// setProgress, ends here. Flag 0 shows no system volume panel, and the volume is
				// read back so that curVolume holds the value the system actually set.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, 0);
				curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	        }
		});
		
		
		// Cycles the repeat mode: repeat all, repeat current, shuffle, no repeat
		bRenew.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each case sets the icon and a toast, moves crenew on and replaces the completion
				// listener. The new mode only applies the next time a song finishes.
				switch (crenew) {
				case 0:
					bRenew.setImageResource(R.drawable.renewall);
					Toast.makeText(MainActivity.this, "Tümünü yenile.", 400).show();
					crenew++;
					// Repeat all: next() resets the player and wraps from the last song back to
					// the first.
					mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							next();
						}
					});
					break;
					
				case 1:
					bRenew.setImageResource(R.drawable.renew);
					Toast.makeText(MainActivity.this, "Geçerli şarkıyı yenile.", 400).show();
					crenew++;
					// Repeat current: play() runs without a reset, so the finished song starts
					// again by the path described in play().
					mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							 play();		
						}
					});
					break;
					
				case 2:
					bRenew.setImageResource(R.drawable.random);
					Toast.makeText(MainActivity.this, "Rastgele yürüt.", 400).show();
				    crenew++;
				    mediaPlayer.setOnCompletionListener(new OnCompletionListener() {	
					  	@Override
						public void onCompletion(MediaPlayer mp) {
						  // The reset lets play() load a new source. nextInt(songs.size()) gives 0
						  // to 55 for the 56 songs and can pick the song that just ended.
						  stop();
						  if(isNetworkConnected()){	
				    	  	Random rNumb = new Random();
				    	  	counter=rNumb.nextInt(songs.size());
				    	  	play();
						  }
						  else{
							  songTitle.setText("Lütfen internet bağlantınızı kontrol ediniz...");
						  }
				    	}
				    	});
					break;
					
				case 3:
					bRenew.setImageResource(R.drawable.ordered);
					Toast.makeText(MainActivity.this, "Yenileme yok.", 400).show();
					// Returns to 0 so that the next tap starts the cycle again with repeat all.
					crenew=0;
					mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							end();
						}
					});
					break;
				}
			}});
	}
		
	

	/**
	 * Builds numbered labels in the same order as songs, so a clicked position is also the song
	 * index; for example, index 0 shows as "1. " followed by its title.
	 */
	private void populateListView() {
		String[] song_names = new String[songs.size()];
		for(int i=0; i<songs.size(); i++){
			song_names[i]= Integer.toString(i+1)+". "+songs.get(i).getSong();
		}
		
		ArrayAdapter<String> adapter= new ArrayAdapter<String>(this, R.layout.items, song_names);
		list = findViewById(R.id.lv);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View viewClicked,
					int position, long id) {
				// The reset comes first so the chosen song can load even while another one is
				// playing or paused.
				stop();
				counter=position;
				if(isNetworkConnected()){
					play();
				}
				else{
					songTitle.setText("Lütfen internet bağlantınızı kontrol ediniz...");
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ivPrev:
			prev();
			break;
		case R.id.ivPause:
			pause();
			break;
		// The reset clears the source, so a later Play loads the current song again from its start
		// instead of resuming it.
		case R.id.ivStop:
			stop();
			songTitle.setText("Durduruldu!");
			break;
		case R.id.ivPlay:
			play();
			break;
		case R.id.ivNext:
			next();
			break;
		}
		
	}
	
	/**
	 * Loads and starts the song at counter. The title is set before loading, and on an IOException
	 * from either step it is replaced by the no-connection message. prepare() is synchronous, so
	 * the calling thread waits while the stream opens.
	 */
	public void play(){
		songTitle.setText("Çalınıyor: "+songs.get(counter).getSong());
		try {
			mediaPlayer.setDataSource(songs.get(counter).getLink());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// The stream cannot be opened: the player is reset and nothing is started.
			stop();
			songTitle.setText("Lütfen internet bağlantınızı kontrol ediniz...");
			return;
		}

		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			stop();
			songTitle.setText("Lütfen internet bağlantınızı kontrol ediniz...");
			return;
		}
		// start() also runs after an IllegalStateException above: a paused or finished song is
		// still prepared, so it resumes or starts again. The required order is setDataSource, then
		// prepare, then start.
		mediaPlayer.start();	
		// The volume keys and the back-key dialog both read this flag.
		betul=true;
	}
	
	/**
	 * Shows the paused title and clears betul even when nothing was playing, for example right
	 * after a stop.
	 */
	public void pause(){
		// Pause is skipped when nothing plays: pausing an idle player puts it in its error state.
		if(mediaPlayer.isPlaying())
			mediaPlayer.pause();
		songTitle.setText("Duraklatıldı: "+songs.get(counter).getSong());
		betul=false;
		}
	
	/**
	 * reset() returns the player to idle from any state, and every change of song relies on this
	 * before setDataSource. Exceptions are only logged, and betul is cleared in every case.
	 */
	public void stop(){
		try {
			mediaPlayer.reset();
				} catch(Exception e) {
					e.printStackTrace();
				}
		betul=false;
		}

	/**
	 * Worked numbers with 56 songs: counter 54 becomes 55, and 55 wraps to 0. Without a network
	 * the index still moves, but nothing plays and both a toast and the title show the message.
	 */
	public void next(){	
		stop();
		if(counter<songs.size()-1){
			counter++;
			}
		else{ 
			counter=0;
			}
		if(isNetworkConnected()){
			play();
		}
		else{
		Toast.makeText(this, "Lütfen internet bağlantınızı kontrol ediniz...", 1500).show();
		songTitle.setText("Lütfen internet bağlantınızı kontrol ediniz...");
		}
	}

	/**
	 * Mirror of next(): counter 0 wraps to 55, the last of the 56 songs, and any other value drops
	 * by one before the network check.
	 */
	public void prev(){
		stop();
		if(counter>0){
			counter--;}
		else{ 
			counter=songs.size()-1;}
		if(isNetworkConnected()){
			play();
		}
		else{
			Toast.makeText(this, "Lütfen internet bağlantınızı kontrol ediniz...", 1500).show();
			songTitle.setText("Lütfen internet bağlantınızı kontrol ediniz...");
		}
		}

	/**
	 * Only updates the title. The player stays in its completed state and betul keeps its value.
	 */
	public void end(){
		songTitle.setText("Bitti: "+songs.get(counter).getSong());
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, so the null check must come
	 * first; the network must be both connected and available.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ((ni != null) && ni.isConnected() && (ni.isAvailable()==true));
	}
	
	 /**
	  * Returning true marks the key as handled. The volume cases reach the final return true only
	  * while a song plays, and every key not listed returns false.
	  */
	 @Override
	 public boolean onKeyDown(int key, KeyEvent event) {
			switch (key) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				if(betul==true){
					curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
					// Held at the top of the range: with a maximum of 15, a press at 15 stays at
					// 15. setProgress then applies the value through onProgressChanged.
					if(curVolume<maxVolume){
						curVolume++;
					}
					seekVolume.setProgress(curVolume);
					break;
				}
				// not playing: let the system handle the key
				return false;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if(betul==true){
					curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
					// Held at 0, so a press at the bottom of the range leaves the volume
					// unchanged.
					if(curVolume>0){
						curVolume--;
					}
					seekVolume.setProgress(curVolume);
					break;
				}
				return false;
			case KeyEvent.KEYCODE_BACK:
			    // The dialog title depends on whether a song is playing. The negative button only
			    // closes the dialog and leaves playback as it is.
			    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			    if (betul==true) 
			      alertbox.setTitle("Müziği kapatıp uygulamadan çıkmak istiyor musunuz?");
			   	else 
			   	  alertbox.setTitle("Uygulamadan çıkmak istiyor musunuz?");
			    alertbox.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}});
			    alertbox.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Playback is stopped before the activity closes. onKeyDown consumes Back, so
						// StartApp is told here.
						startAppAd.onBackPressed();
						stop();
						finish();
					}});
			    alertbox.show(); 
				// The back key is consumed here, so the framework's default back handling does not
				// also run for it.
				break;
			default:
				return false;
			}
			return true;
			}
	 
		@Override
		public void onBackPressed() {
			startAppAd.onBackPressed();
			super.onBackPressed();
		}
	 
	/**
	 * Runs after any finish(), whether from the exit dialog, the menu or the system.
	 */
	@Override
	protected void onDestroy() {
		// A recreated activity makes its own player, so this one is released.
		mediaPlayer.release();
		super.onDestroy();
	}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Returns false even after handling an item. The about entry starts an activity by its intent
	 * action string, and exit stops playback before finishing.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case R.id.about_us:
			startActivity(new Intent("com.ea.mustafaceceli.ABOUT"));
			break;
		case R.id.exit:
			stop();
			finish();
			break;
		}
		return false;
		
	}
}

package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class CountDown {
  int seconds;
  String name;
  BukkitTask runnable;

  /**
   * Ticking starts at once, and the first tick comes 20 ticks (one second) after construction.
   */
  public CountDown(int sek, String name) {
    this.seconds = sek;
    this.name = name;
    startCountDown();
  }

  public int getTime() {
    return this.seconds;
  }

  public void setTime(int time) {
    this.seconds = time;
  }

  public void stopCountDown() {
    this.runnable.cancel();
  }

  /**
   * Each second, seconds is lowered first, then an event is fired. A start of 10 gives ticks 9 down
   * to 1, then the finish event at 0. From 0 the value goes to -1 and the task is cancelled without a
   * finish event.
   */
  public void startCountDown() {
    runnable = new BukkitRunnable()
    		  { public void run() { CountDown.this.seconds -= 1;

        if (CountDown.this.seconds > 0) {
          Bukkit.getPluginManager().callEvent(new CountDownTickEvent(CountDown.this.seconds, CountDown.this.name, CountDown.this));
        }
        else if (CountDown.this.seconds == 0) {
          cancel();
          Bukkit.getPluginManager().callEvent(new CountDownFinishEvent(CountDown.this.seconds, CountDown.this.name, CountDown.this));
        }
        else if (CountDown.this.seconds < 0)
        	cancel(); } }

    																										.runTaskTimer(Plugin.getInstance(), 20, 20L);
  }
}

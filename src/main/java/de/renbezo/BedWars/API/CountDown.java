package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class CountDown {
  int s;
  String n;
  BukkitTask runnable;
  CountDown cd;

  /**
   * Ticking starts at once, and the first tick comes 20 ticks (one second) after construction.
   */
  public CountDown(int sek, String name) {
    this.s = sek;
    this.n = name;
    this.cd = this;
    startCountDown();
  }

  public int getTime() {
    return this.s;
  }

  public void setTime(int time) {
    this.s = time;
  }

  public void stopCountDown() {
    this.runnable.cancel();
  }

  /**
   * Each second s is lowered first, then an event is fired. A start of 10 gives ticks 9 down to 1,
   * then the finish event at 0. From 0 the value goes to -1 and the task is cancelled without a
   * finish event.
   */
  public void startCountDown() {
    runnable = new BukkitRunnable()
    		  { public void run() { CountDown.this.s -= 1;

        if (CountDown.this.s > 0) {
          Bukkit.getPluginManager().callEvent(new CountDownTickEvent(CountDown.this.s, CountDown.this.n, CountDown.this.cd));
        }
        else if (CountDown.this.s == 0) {
          cancel();
          Bukkit.getPluginManager().callEvent(new CountDownFinishEvent(CountDown.this.s, CountDown.this.n, CountDown.this.cd));
        }
        else if (CountDown.this.s < 0)
        	cancel(); } }

    																										.runTaskTimer(Plugin.getInstance(), 20, 20L);
  }
}

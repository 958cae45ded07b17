package net.tordavel.android.game.core.timer;

import java.io.Serializable;

/**
 * Timer : avec ceci on peu facilement gerer un delay en ms.
 * 
 */
public class Timer implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean active = true;

    private long delay;

    private long currentTick;

    /**
     * Instance cree : un timer actif, un delay donne et le compteur a zero.
     * mesure en ms.
     * 
     * @param delay
     */
    public Timer(long delay) {
        this.delay = delay;
    }

    /**
     * Instance cree : un timer actif, un delay de 450ms et le compteur a zero.
     * mesure en ms.
     */
    public Timer() {
        this(450);
    }

    /**
     * Retourne true chaque fois que le delai est atteint, si le timer est actif.
     * 
     * @param elapsedTime temps passe depuis le dernier appel
     * @return boolean permet de declencher une action si il est vrai
     */
    public boolean action(long elapsedTime) {
        if (active) {
            currentTick += elapsedTime;
            if (currentTick >= delay) {
                // Keep the overshoot so the next firing is not delayed. With delay 450, tick 400
                // and elapsed 100, the timer fires and keeps 50. It fires at most once per call.
                currentTick -= delay; // dans le cas ou l'on depasse le delay
                return true;
            }
        }
        return false;
    }

    /**
     * remet le compteur du timer a zero
     */
    public void refresh() {
        // Only the counter is reset; the active flag and delay stay as they are.
        currentTick = 0;
    }

    /**
     * Copies state, counter included, so this timer continues where the other one is.
     */
    public void setEquals(Timer timer) {
        this.active = timer.active;
        this.delay = timer.delay;
        this.currentTick = timer.currentTick;
    }

    public boolean isActive() {
        return active;
    }

    public void start() {
        active = true;
    }

    /**
     * Stopping keeps the counter, so start() resumes the count.
     */
    public void stop() {
        active = false;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Unlike start() and stop(), this also resets the counter.
        refresh();
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
        // Resets the counter so the new delay counts from zero.
        refresh();
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void setCurrentTick(long currentTick) {
        this.currentTick = currentTick;
    }
}

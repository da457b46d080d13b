package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.torsaro.weibao.lib_base.MyApp;

import org.fenvavia.ngn.model.NgnContact;

/**
 * The intercom's SIP engine as the call screen uses it: the SIP address book (the app keeps none,
 * so no remote party is a known contact), the SIP settings, and the ring-back tone of an outgoing
 * call, which stops once the call is answered.
 */
public class Engine {

    private static Engine instance;

    private final ContactService contactService = new ContactService();
    private final ConfigurationService configurationService = new ConfigurationService();
    private final SoundService soundService = new SoundService();

    public static synchronized Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public ContactService getContactService() {
        return contactService;
    }

    public ConfigurationService getConfigurationService() {
        return configurationService;
    }

    public SoundService getSoundService() {
        return soundService;
    }

    public static class ContactService {
        /** The contact of a SIP URI; null, as the app keeps no SIP address book. */
        public NgnContact getContactByUri(String uri) {
            return null;
        }
    }

    public static class ConfigurationService {
        /** A SIP setting kept in the "ngn_configuration" preferences. */
        public boolean getBoolean(String key, boolean defaultValue) {
            return MyApp.getInstance().getSharedPreferences("ngn_configuration", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        }
    }

    public static class SoundService {
        private ToneGenerator ringBackTone;

        /** Plays the ring-back tone while an outgoing call rings. */
        public synchronized void startRingBackTone() {
            stopRingTone();
            ringBackTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
            ringBackTone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }

        public synchronized void stopRingTone() {
            if (ringBackTone != null) {
                ringBackTone.stopTone();
                ringBackTone.release();
                ringBackTone = null;
            }
        }
    }
}

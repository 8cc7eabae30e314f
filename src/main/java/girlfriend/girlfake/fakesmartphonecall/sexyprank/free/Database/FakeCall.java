/*
 * Holds one scheduled fake call as a Serializable record that maps column for column onto a
 * database row, with timeToGoOff in epoch milliseconds as used by the alarm and the list's date
 * display. The five-argument constructor leaves id at 0 for calls not yet inserted; the
 * six-argument one is used when rows are read back.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database;

import android.net.Uri;

import java.io.Serializable;

public class FakeCall implements Serializable {

    public int id;
    private int photoId;
    /**
     * Stored as text to match the TEXT column; getRingtoneUri parses it on each call and
     * setRingtoneUri stores the Uri's toString().
     */
    private String ringtoneUri;
    public String Name;
    public String Number;
    public long timeToGoOff;

    public FakeCall() {
    }

    public FakeCall(int photoId, String ringtoneUri, String name, String number, long timeToGoOff) {
        this.photoId = photoId;
        this.ringtoneUri = ringtoneUri;
        Name = name;
        Number = number;
        this.timeToGoOff = timeToGoOff;
    }

    public FakeCall(int id, int photoId, String ringtoneUri, String name, String number, long timeToGoOff) {
        this.id = id;
        this.photoId = photoId;
        this.ringtoneUri = ringtoneUri;
        Name = name;
        Number = number;
        this.timeToGoOff = timeToGoOff;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A drawable resource id, stored in an INTEGER column.
     */
    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public Uri getRingtoneUri() {
        return Uri.parse(ringtoneUri);
    }

    public void setRingtoneUri(Uri ringtoneUri) {
        this.ringtoneUri = ringtoneUri.toString();

    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public long getTimeToGoOff() {
        return timeToGoOff;
    }

    public void setTimeToGoOff(long timeToGoOff) {
        this.timeToGoOff = timeToGoOff;
    }
}

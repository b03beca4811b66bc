/*
 * Local record of bought magazines, one row per external magazine id, with a flag showing whether
 * the purchase has reached the server. buyMagazine writes a row with the upload result.
 * getUnSynchronizedMagazines lists rows still unsent, and synchronizePurchases updates the flag on
 * an existing row. savePurchasedMagazines adds given ids as already synced. Magazine.isPurchased
 * checks this table by magazine_id.
 */
package callerex.sparta.db;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "purchased_magazine")
public class PurchasedMagazine extends Model {

    /**
     * Unique with REPLACE, so at most one row exists per magazine id.
     */
    @Column(unique = true, name = "magazine_id", onUniqueConflict = Column.ConflictAction.REPLACE)
    private String magazineId;

    @Column(name = "synchronized_with_server")
    private boolean syncedWithServer;

    public PurchasedMagazine() {
        super();
    }

    public PurchasedMagazine(String magazineId) {
        this.magazineId = magazineId;
    }

    public static void deletePurchasedMagazines() {
        // Removes every purchase row, synced or not.
        new Delete().from(PurchasedMagazine.class).execute();
    }

    /**
     * Because magazine_id replaces on conflict, buying an already stored issue replaces its row
     * and sets the flag to the new upload result.
     */
    public static void buyMagazine(Magazine magazine, boolean uploadedToServerSuccessfully) {
        ActiveAndroid.beginTransaction();
        try {
            PurchasedMagazine purchasedMagazine = new PurchasedMagazine(magazine.getMagazineId());
            purchasedMagazine.setSyncedWithServer(uploadedToServerSuccessfully);
            purchasedMagazine.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PurchasedMagazine> getUnSynchronizedMagazines() {
        return new Select().from(PurchasedMagazine.class).where("synchronized_with_server=?", false).execute();
    }

    public static void synchronizePurchases(final PurchasedMagazine syncedMagazine, boolean syncedSuccessfuly) {
        ActiveAndroid.beginTransaction();
        try {
            PurchasedMagazine localSyncedMagazine = new Select().from(PurchasedMagazine.class).where("magazine_id=?", syncedMagazine.getMagazineId()).executeSingle();
            // Ids with no local row are skipped; this method only updates and never inserts.
            if(localSyncedMagazine != null) {
                localSyncedMagazine.setMagazineId(syncedMagazine.getMagazineId());
                localSyncedMagazine.setSyncedWithServer(syncedSuccessfuly);
                localSyncedMagazine.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static void savePurchasedMagazines(final String[] includedMagazineIds) {
        ActiveAndroid.beginTransaction();
        try {
            // All ids are saved in one transaction, so an exception partway through leaves none of
            // them committed.
            for(String magazineId: includedMagazineIds) {
                savePurchasedMagazine(magazineId);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static void savePurchasedMagazine(String magazineId) {
        PurchasedMagazine localSyncedMagazine = new Select().from(PurchasedMagazine.class).where("magazine_id=?", magazineId).executeSingle();
        // Existing rows, synced or not, are left as they are; only new ids are inserted, and they
        // are marked synced.
        if(localSyncedMagazine == null) {
            PurchasedMagazine newPurchasedMagazine = new PurchasedMagazine(magazineId);
            newPurchasedMagazine.setSyncedWithServer(true);
            newPurchasedMagazine.save();
        }
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public boolean isSyncedWithServer() {
        return syncedWithServer;
    }

    public void setSyncedWithServer(boolean syncedWithServer) {
        this.syncedWithServer = syncedWithServer;
    }

}

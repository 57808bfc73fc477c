/*
 * Rebuilds a Parcelable object from a Parcel for one of thirty classes, picked by the int handed
 * to the constructor, and makes arrays of that same class. createFromParcel and newArray switch on
 * the same final type value, so the numbers 0 to 28 each map to one class in both, and any other
 * value maps to MethodInvocation. Most branches decode a length-framed record: readObjectEnd gives
 * the end position, a loop reads one int header per field, the header's low 16 bits choose the
 * field, a ParcelReadHelper call reads the value, unknown ids are skipped, and the final position
 * is checked against the end. Several media branches instead read fixed sequences or hand the
 * parcel to the target class's own constructor, and branch 25 turns a strong binder into a
 * callback object.
 */
package app.parcel.creators;

import static parcelutil.ParcelReadHelper.ensureAtEnd;
import static parcelutil.ParcelReadHelper.readBoolean;
import static parcelutil.ParcelReadHelper.readBundle;
import static parcelutil.ParcelReadHelper.readByteArray;
import static parcelutil.ParcelReadHelper.readInt;
import static parcelutil.ParcelReadHelper.readLong;
import static parcelutil.ParcelReadHelper.readObjectEnd;
import static parcelutil.ParcelReadHelper.readParcelable;
import static parcelutil.ParcelReadHelper.readString;
import static parcelutil.ParcelReadHelper.readStringList;
import static parcelutil.ParcelReadHelper.readTypedList;
import static parcelutil.ParcelReadHelper.skipField;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import callbacks.CallbackConstants;
import callbacks.ServiceCallbacks;
import callbacks.ServiceCallbacksProxy;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import text.MessageFormatter;

/** Parcelable creator whose produced class is selected by {@link #type}. */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction and read by both createFromParcel and newArray, so the two always
     * agree on the class for a given creator. Values 0 to 28 each select one class; every other
     * value, including negatives and numbers above 28, reaches the default branches and yields
     * MethodInvocation.
     */
    public final int type;
    /**
     * The value is stored without a range check; an unexpected number is not rejected here but
     * selects the MethodInvocation branches.
     */
    public TypedParcelCreator(int type) { this.type = type; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Yields the stop position for this record, in the same units as dataPosition,
                // which the loop below compares against before reading each field.
                int end = readObjectEnd(parcel);
                // Collects each field id actually met in the parcel and is passed to the
                // constructor alongside the values. Being a set, a repeated id is recorded once,
                // while the repeated field's later value overwrites the earlier one in its local.
                Set<Integer> setIds = new HashSet<>();
                // Fields missing from the parcel keep these starting values, 0 for ints and null
                // for the list and nested object, with their ids absent from setIds.
                int version = 0;
                List<zzu> entries = null;
                int state = 0;
                zzs details = null;
                // Stops once the position reaches or passes end; a record with no fields, where
                // end equals the starting position, skips the loop and builds the object from the
                // defaults.
                while (parcel.dataPosition() < end) {
                    // Each field starts with one int header; the matching helper below receives
                    // that header so it reads exactly that field's data.
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id and drops
                    // the upper half; for a header of 0x00080002 the id is 2, so the entries list
                    // branch runs.
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            setIds.add(1);
                            break;
                        case 2:
                            // Reads the entries as a typed list, building each element through
                            // zzu.CREATOR.
                            entries = readTypedList(
                                    parcel, header, zzu.CREATOR);
                            setIds.add(2);
                            break;
                        case 3:
                            state = readInt(header, parcel);
                            setIds.add(3);
                            break;
                        case 4:
                            // The nested record is decoded by zzs.CREATOR; the cast is needed
                            // because the helper's result is not typed as zzs.
                            details =
                                    (zzs) readParcelable(
                                            parcel,
                                            header,
                                            com.google.android.gms.auth.api.accounttransfer.zzs.CREATOR);
                            setIds.add(4);
                            break;
                        default:
                            // Unknown ids are stepped over rather than rejected, so a record that
                            // carries extra fields still decodes, with those fields dropped.
                            skipField(header, parcel);
                            break;
                    }
                }
                // The loop only exits at or past end, so any position other than end means the
                // last field ran beyond the record: with end at 100 and a final field moving the
                // position from 96 to 104, this throws a ParseException whose message comes from
                // MessageFormatter.format with end and the fixed label.
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException(
                            MessageFormatter.format(end, "Overread allowed size end="), parcel);
                }
                // Passes setIds first, then the decoded values in id order 1 to 4.
                return new com.google.android.gms.auth.api.accounttransfer.zzo(
                        setIds, version, entries, state, details);
            }
            case 1: {
                int end = readObjectEnd(parcel);
                // No set of seen ids is kept in this branch, so the constructor gets only the
                // values; an absent list stays null and an absent version stays 0.
                int version = 0;
                List<String> firstStrings = null;
                List<String> secondStrings = null;
                List<String> thirdStrings = null;
                List<String> fourthStrings = null;
                List<String> fifthStrings = null;
                // Ids 2 to 6 each fill one string list, and a repeated id keeps only its last
                // list.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            break;
                        case 2:
                            firstStrings = readStringList(header, parcel);
                            break;
                        case 3:
                            secondStrings = readStringList(header, parcel);
                            break;
                        case 4:
                            thirdStrings = readStringList(header, parcel);
                            break;
                        case 5:
                            fourthStrings = readStringList(header, parcel);
                            break;
                        case 6:
                            fifthStrings = readStringList(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                // Hands the final position check to ensureAtEnd instead of the inline comparison
                // used in the branches that track seen ids.
                ensureAtEnd(end, parcel);
                // The five lists are passed in id order, 2 through 6, after the version.
                return new com.google.android.gms.auth.api.accounttransfer.zzs(
                        version, firstStrings, secondStrings, thirdStrings, fourthStrings, fifthStrings);
            }
            case 2: {
                int end = readObjectEnd(parcel);
                // As in case 0, each field id read is added here and the set is given to the
                // constructor first.
                Set<Integer> setIds = new HashSet<>();
                int version = 0;
                zzw transferData = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            setIds.add(1);
                            break;
                        case 2:
                            // Field 2 holds a nested zzw record, read through zzw.CREATOR.
                            transferData = (zzw) readParcelable(parcel, header, zzw.CREATOR);
                            setIds.add(2);
                            break;
                        case 3:
                            firstText = readString(header, parcel);
                            setIds.add(3);
                            break;
                        case 4:
                            secondText = readString(header, parcel);
                            setIds.add(4);
                            break;
                        case 5:
                            thirdText = readString(header, parcel);
                            setIds.add(5);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException(
                            MessageFormatter.format(end, "Overread allowed size end="), parcel);
                }
                // Argument order matches the field ids 1 to 5, with setIds ahead of them.
                return new com.google.android.gms.auth.api.accounttransfer.zzu(
                        setIds, version, transferData, firstText, secondText, thirdText);
            }
            case 3: {
                int end = readObjectEnd(parcel);
                Set<Integer> setIds = new HashSet<>();
                int version = 0;
                // The id order differs from the order of these locals: id 2 is the string and id 3
                // the int code, so each must be matched by id, not by its place in this list.
                int code = 0;
                String text = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            setIds.add(1);
                            break;
                        case 2:
                            text = readString(header, parcel);
                            setIds.add(2);
                            break;
                        case 3:
                            code = readInt(header, parcel);
                            setIds.add(3);
                            break;
                        case 4:
                            bytes = readByteArray(header, parcel);
                            setIds.add(4);
                            break;
                        case 5:
                            // PendingIntent is a framework class, so its own CREATOR restores it
                            // from the field data.
                            pendingIntent =
                                    (PendingIntent) readParcelable(
                                            parcel,
                                            header,
                                            PendingIntent.CREATOR);
                            setIds.add(5);
                            break;
                        case 6:
                            deviceMetaData =
                                    (DeviceMetaData) readParcelable(
                                            parcel,
                                            header,
                                            DeviceMetaData
                                                    .CREATOR);
                            setIds.add(6);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                // Same overread check as in case 0; the object is only built once the record has
                // been consumed exactly up to end.
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException(
                            MessageFormatter.format(end, "Overread allowed size end="), parcel);
                }
                // The constructor takes the values in id order 1 to 6, with setIds ahead of them.
                return new com.google.android.gms.auth.api.accounttransfer.zzw(
                        setIds,
                        version,
                        text,
                        code,
                        bytes,
                        pendingIntent,
                        deviceMetaData);
            }
            case 4: {
                int end = readObjectEnd(parcel);
                // Defaults used when a field is missing: 0 for the version and time, false for
                // both flags.
                long time = 0L;
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            break;
                        case 2:
                            firstFlag = readBoolean(header, parcel);
                            break;
                        case 3:
                            // Field 3 is the only long in this record; readLong gets the header so
                            // it reads that field's data as a long.
                            time = readLong(header, parcel);
                            break;
                        case 4:
                            secondFlag = readBoolean(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Arguments follow id order, version (1), first flag (2), time (3), second flag
                // (4); a parcel holding only ids 1 and 3, say 2 and 5000, builds the object as (2,
                // false, 5000, false).
                return new DeviceMetaData(version, firstFlag, time, secondFlag);
            }
            case 5:
                // This class reads its own data through a constructor that takes the parcel, so no
                // end framing is handled here and the position after the call depends entirely on
                // that constructor.
                return new MediaBrowserCompat.MediaItem(parcel);
            case 6: {
                // The framework MediaDescription is read first and then copied field by field into
                // the compat class, which also keeps the original object.
                Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                // A null result from the framework creator makes this branch return null rather
                // than an empty description.
                if (descriptionObject != null) {
                    MediaDescription mediaDescription = (MediaDescription) descriptionObject;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence descriptionText = mediaDescription.getDescription();
                    Bitmap icon = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri extrasMediaUri;
                    if (extras != null) {
                        // A class loader is set on the bundle before getParcelable so that
                        // parcelable values inside it can be unmarshalled.
                        extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                        // The media URI may travel inside the extras under this key; when present
                        // it takes priority over getMediaUri, as the choice of mediaUri below
                        // shows.
                        extrasMediaUri = (Uri) extras.getParcelable(
                                "android.support.v4.media.description.MEDIA_URI");
                    } else {
                        extrasMediaUri = null;
                    }
                    // The marker entries are only cleaned up when the URI was found in the extras,
                    // so extras without that key pass through untouched.
                    if (extrasMediaUri != null) {
                        // When the bundle holds just the URI and the null-bundle marker, nothing
                        // else remains, so extras become null: a bundle of {MEDIA_URI,
                        // NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, NULL_BUNDLE_FLAG, "k"}
                        // has size 3 and keeps only "k" after the removals.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            // Both marker keys are removed so the compat object's extras hold only
                            // the remaining entries; removing a key that is absent has no effect.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Prefers the URI from the extras and falls back to the description's own
                    // media URI; both may be null, giving a null mediaUri.
                    Uri mediaUri = extrasMediaUri != null ? extrasMediaUri : mediaDescription.getMediaUri();
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(
                            mediaId, title,
                            subtitle,
                            descriptionText,
                            icon,
                            iconUri,
                            extras, mediaUri);
                    // Keeps the framework description object on field w of the result.
                    mediaDescriptionCompat.w = descriptionObject;
                    return mediaDescriptionCompat;
                }
                return null;
            }
            case 7:
                // Delegates all reading to the class's parcel constructor, as cases 5, 9 and 13
                // do.
                return new MediaMetadataCompat(parcel);
            case 8:
                // Java evaluates arguments left to right, so the int is read before the float;
                // swapping the two reads would misread both values.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 9:
                return new MediaSessionCompat.QueueItem(parcel);
            case 10: {
                // The wrapper is built empty and its field a is then set to a ResultReceiver read
                // with the framework creator.
                MediaSessionCompat.ResultReceiverWrapper resultReceiverWrapper =
                        new MediaSessionCompat.ResultReceiverWrapper();
                resultReceiverWrapper.a = ResultReceiver.CREATOR
                        .createFromParcel(parcel);
                return resultReceiverWrapper;
            }
            case 11:
                // A null class loader makes readParcelable use the default loader; the value read
                // is handed straight to the Token constructor.
                return new MediaSessionCompat.Token(parcel.readParcelable(null));
            case 12: {
                ParcelableVolumeInfo parcelableVolumeInfo =
                        new ParcelableVolumeInfo();
                // Five ints are read in a fixed sequence and stored as a, c, d, e, then b; the
                // order of these lines, not the field names, decides which int lands where, so
                // reordering them would shuffle the values.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 13:
                // Delegates reading to PlaybackStateCompat's own parcel constructor.
                return new PlaybackStateCompat(parcel);
            case 14: {
                int end = readObjectEnd(parcel);
                // All nine fields default to null or false; this record has no version field.
                List<Scope> scopes = null;
                String firstText = null;
                Account account = null;
                String secondText = null;
                String thirdText = null;
                Bundle extras = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                // Ids 1 to 9 map to the scopes list, a text, two flags, the account, two more
                // texts, a third flag and the extras bundle.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each scope in the list is decoded by Scope.CREATOR.
                            scopes =
                                    readTypedList(
                                            parcel,
                                            header,
                                            Scope.CREATOR);
                            break;
                        case 2:
                            firstText = readString(header, parcel);
                            break;
                        case 3:
                            firstFlag = readBoolean(header, parcel);
                            break;
                        case 4:
                            secondFlag = readBoolean(header, parcel);
                            break;
                        case 5:
                            account = (Account) readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            secondText = readString(header, parcel);
                            break;
                        case 7:
                            thirdText = readString(header, parcel);
                            break;
                        case 8:
                            thirdFlag = readBoolean(header, parcel);
                            break;
                        case 9:
                            // Field 9 is read as a Bundle; when it is absent, extras stays null.
                            extras = readBundle(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Arguments follow id order 1 to 9, so the two flags from ids 3 and 4 sit between
                // firstText and account.
                return new AuthorizationRequest(
                        scopes, firstText, firstFlag, secondFlag, account, secondText, thirdText,
                        thirdFlag, extras);
            }
            case 15: {
                int end = readObjectEnd(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                List<String> strings = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = readString(header, parcel);
                            break;
                        case 2:
                            secondText = readString(header, parcel);
                            break;
                        case 3:
                            thirdText = readString(header, parcel);
                            break;
                        case 4:
                            strings = readStringList(header, parcel);
                            break;
                        case 5:
                            googleSignInAccount =
                                    (GoogleSignInAccount) readParcelable(
                                            parcel,
                                            header,
                                            GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent =
                                    (PendingIntent) readParcelable(
                                            parcel,
                                            header,
                                            PendingIntent.CREATOR);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Values go to the constructor in id order 1 to 6: three texts, the string list,
                // the account and the pending intent.
                return new AuthorizationResult(
                        firstText,
                        secondText,
                        thirdText,
                        strings,
                        googleSignInAccount,
                        pendingIntent);
            }
            case 16: {
                PendingIntent pendingIntent = null;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // With one known field the switch shrinks to an if: id 1 is read as a
                    // PendingIntent and any other id is skipped; a header of 0x00100001 gives id
                    // 1.
                    if ((char) header != 1) {
                        skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) readParcelable(
                                parcel, header, PendingIntent.CREATOR);
                    }
                }
                ensureAtEnd(end, parcel);
                // A record without field 1 still builds a result, holding a null PendingIntent.
                return new BeginSignInResult(pendingIntent);
            }
            case 17: {
                // The code stays 0 when field 1 is missing.
                int code = 0;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        skipField(header, parcel);
                    } else {
                        code = readInt(header, parcel);
                    }
                }
                ensureAtEnd(end, parcel);
                return new GetPhoneNumberHintIntentRequest(code);
            }
            case 18: {
                boolean flag = false;
                String firstText = null;
                int code = 0;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                // The end is taken after the locals are set up; that order has no effect, since
                // only this call touches the parcel before the loop.
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = readString(header, parcel);
                            break;
                        case 2:
                            secondText = readString(header, parcel);
                            break;
                        case 3:
                            thirdText = readString(header, parcel);
                            break;
                        case 4:
                            fourthText = readString(header, parcel);
                            break;
                        case 5:
                            flag = readBoolean(header, parcel);
                            break;
                        case 6:
                            code = readInt(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // The four texts from ids 1 to 4 come first, then the flag (id 5) and the int (id
                // 6), unlike the order of the locals above.
                return new GetSignInIntentRequest(
                        firstText, secondText, thirdText, fourthText, flag, code);
            }
            case 19: {
                String firstText = null;
                int code = 0;
                PendingIntent pendingIntent = null;
                String secondText = null;
                String thirdText = null;
                List<String> strings = null;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            pendingIntent =
                                    (PendingIntent) readParcelable(
                                            parcel,
                                            header,
                                            PendingIntent.CREATOR);
                            break;
                        case 2:
                            firstText = readString(header, parcel);
                            break;
                        case 3:
                            secondText = readString(header, parcel);
                            break;
                        case 4:
                            strings = readStringList(header, parcel);
                            break;
                        case 5:
                            thirdText = readString(header, parcel);
                            break;
                        case 6:
                            code = readInt(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Arguments follow id order: the PendingIntent (1), two texts (2 and 3), the list
                // (4), a third text (5) and the int (6).
                return new SaveAccountLinkingTokenRequest(
                        pendingIntent,
                        firstText,
                        secondText,
                        strings,
                        thirdText,
                        code);
            }
            case 20: {
                PendingIntent pendingIntent = null;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same single-field pattern as case 16, here building
                    // SaveAccountLinkingTokenResult.
                    if ((char) header != 1) {
                        skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) readParcelable(
                                parcel, header, PendingIntent.CREATOR);
                    }
                }
                ensureAtEnd(end, parcel);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 21: {
                String text = null;
                SignInPassword signInPassword = null;
                int code = 0;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            signInPassword =
                                    (SignInPassword) readParcelable(
                                            parcel,
                                            header,
                                            SignInPassword.CREATOR);
                            break;
                        case 2:
                            text = readString(header, parcel);
                            break;
                        case 3:
                            code = readInt(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Id 1 is the nested SignInPassword, read through its own creator and passed
                // first, followed by the text (2) and the int (3).
                return new SavePasswordRequest(
                        signInPassword, text, code);
            }
            case 22: {
                PendingIntent pendingIntent = null;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Single PendingIntent field again; unknown ids are skipped and a missing
                    // field leaves null.
                    if ((char) header != 1) {
                        skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) readParcelable(
                                parcel, header, PendingIntent.CREATOR);
                    }
                }
                ensureAtEnd(end, parcel);
                return new SavePasswordResult(pendingIntent);
            }
            case 23: {
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                Uri uri = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                PublicKeyCredential publicKeyCredential = null;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = readString(header, parcel);
                            break;
                        case 2:
                            secondText = readString(header, parcel);
                            break;
                        case 3:
                            thirdText = readString(header, parcel);
                            break;
                        case 4:
                            fourthText = readString(header, parcel);
                            break;
                        case 5:
                            // Field 5 is a framework Uri rebuilt by Uri.CREATOR.
                            uri = (Uri) readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            fifthText = readString(header, parcel);
                            break;
                        case 7:
                            sixthText = readString(header, parcel);
                            break;
                        case 8:
                            seventhText = readString(header, parcel);
                            break;
                        case 9:
                            // Field 9 nests a PublicKeyCredential, decoded by its own creator
                            // before the loop continues with the next header.
                            publicKeyCredential =
                                    (PublicKeyCredential) readParcelable(
                                            parcel,
                                            header,
                                            PublicKeyCredential.CREATOR);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // All nine values are passed in id order 1 to 9, any of which may be null when its
                // field is absent.
                return new SignInCredential(
                        firstText,
                        secondText,
                        thirdText,
                        fourthText,
                        uri,
                        fifthText,
                        sixthText,
                        seventhText,
                        publicKeyCredential);
            }
            case 24: {
                String firstText = null;
                String secondText = null;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = readString(header, parcel);
                            break;
                        case 2:
                            secondText = readString(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Both strings may be null when their fields are absent.
                return new SignInPassword(firstText, secondText);
            }
            case 25: {
                // Unlike the other branches this one reads no framed record: it consumes one
                // strong binder and builds a receiver around it.
                android.support.v4.os.ResultReceiver receiver = new android.support.v4.os.ResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                int binderFlag = CallbackConstants.binderFlag;
                ServiceCallbacks callbacks = null;
                // A null binder skips the lookup, so callbacks stays null and that null is what
                // gets stored in the receiver.
                if (binder != null) {
                    // Use the local implementation when the binder lives in this process, else wrap it in a proxy.
                    IInterface localInterface = binder.queryLocalInterface(ServiceCallbacks.DESCRIPTOR);
                    // The instanceof test guards the cast: a local interface found under the
                    // descriptor but of another type falls through to the proxy path.
                    if (localInterface != null && localInterface instanceof ServiceCallbacks) {
                        callbacks = (ServiceCallbacks) localInterface;
                    } else {
                        // The proxy is created empty and then given the binder through its remote
                        // field.
                        ServiceCallbacksProxy proxy = new ServiceCallbacksProxy();
                        callbacks = proxy;
                        proxy.remote = binder;
                    }
                }
                receiver.a = callbacks;
                return receiver;
            }
            case 26: {
                String scopeText = null;
                int version = 0;
                int end = readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            break;
                        case 2:
                            scopeText = readString(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // The version (1) and scope text (2) go to the constructor in that order; for a
                // parcel carrying only id 2 the version stays 0.
                return new Scope(version, scopeText);
            }
            case 27: {
                int end = readObjectEnd(parcel);
                String message = null;
                int code = 0;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 holds the int code and id 2 the message, reversed from the
                            // order of the locals above.
                            code = readInt(header, parcel);
                            break;
                        case 2:
                            message = readString(header, parcel);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) readParcelable(
                                    parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            connectionResult =
                                    (ConnectionResult) readParcelable(
                                            parcel,
                                            header,
                                            ConnectionResult.CREATOR);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // Arguments follow id order 1 to 4, code, message, pending intent and connection
                // result, any of which may be left at its default.
                return new Status(
                        code, message, pendingIntent, connectionResult);
            }
            case 28: {
                int end = readObjectEnd(parcel);
                int version = 0;
                List<MethodInvocation> invocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = readInt(header, parcel);
                            break;
                        case 2:
                            // Field 2 is a list of MethodInvocation records, each decoded by
                            // MethodInvocation.CREATOR.
                            invocations = readTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                return new TelemetryData(version, invocations);
            }
            default: {
                // Any type outside 0 to 28 lands here and decodes a MethodInvocation record.
                int end = readObjectEnd(parcel);
                // Unlike the other ints, fifthCode starts at -1, so a record without field 9
                // produces -1 there rather than 0.
                int fifthCode = -1;
                int firstCode = 0;
                int secondCode = 0;
                int thirdCode = 0;
                int fourthCode = 0;
                long firstTime = 0L;
                long secondTime = 0L;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 3, 8 and 9 are ints, 4 and 5 longs, and 6 and 7 strings; the locals
                    // are named by order of appearance, not by id.
                    switch ((char) header) {
                        case 1:
                            firstCode = readInt(header, parcel);
                            break;
                        case 2:
                            secondCode = readInt(header, parcel);
                            break;
                        case 3:
                            thirdCode = readInt(header, parcel);
                            break;
                        case 4:
                            firstTime = readLong(header, parcel);
                            break;
                        case 5:
                            secondTime = readLong(header, parcel);
                            break;
                        case 6:
                            firstText = readString(header, parcel);
                            break;
                        case 7:
                            secondText = readString(header, parcel);
                            break;
                        case 8:
                            fourthCode = readInt(header, parcel);
                            break;
                        case 9:
                            fifthCode = readInt(header, parcel);
                            break;
                        default:
                            skipField(header, parcel);
                            break;
                    }
                }
                ensureAtEnd(end, parcel);
                // The constructor takes values in id order 1 to 9, which is why fourthCode (id 8)
                // and fifthCode (id 9) come after the two texts.
                return new MethodInvocation(
                        firstCode, secondCode, thirdCode, firstTime, secondTime, firstText, secondText, fourthCode, fifthCode);
            }
        }
    }
    @Override
    public final Object[] newArray(int size) {
        // The case numbers must stay in step with createFromParcel; a class added there needs its
        // array case here too, or its type would get a MethodInvocation array.
        switch (type) {
            case 0:
                return new com.google.android.gms.auth.api.accounttransfer.zzo[size];
            case 1:
                return new com.google.android.gms.auth.api.accounttransfer.zzs[size];
            case 2:
                return new com.google.android.gms.auth.api.accounttransfer.zzu[size];
            case 3:
                return new com.google.android.gms.auth.api.accounttransfer.zzw[size];
            case 4:
                return new DeviceMetaData[size];
            case 5:
                return new MediaBrowserCompat.MediaItem[size];
            case 6:
                return new MediaDescriptionCompat[size];
            case 7:
                return new MediaMetadataCompat[size];
            case 8:
                return new RatingCompat[size];
            case 9:
                return new MediaSessionCompat.QueueItem[size];
            case 10:
                return new MediaSessionCompat.ResultReceiverWrapper[size];
            case 11:
                return new MediaSessionCompat.Token[size];
            case 12:
                return new ParcelableVolumeInfo[size];
            case 13:
            {
                return new PlaybackStateCompat[size];
            }
            case 14:
                return new AuthorizationRequest[size];
            case 15:
                return new AuthorizationResult[size];
            case 16:
                return new BeginSignInResult[size];
            case 17:
                return new GetPhoneNumberHintIntentRequest[size];
            case 18:
                return new GetSignInIntentRequest[size];
            case 19:
                return new SaveAccountLinkingTokenRequest[size];
            case 20:
                return new SaveAccountLinkingTokenResult[size];
            case 21:
                return new SavePasswordRequest[size];
            case 22:
                return new SavePasswordResult[size];
            case 23:
                return new SignInCredential[size];
            case 24:
                return new SignInPassword[size];
            case 25:
                return new android.support.v4.os.ResultReceiver[size];
            case 26:
                return new Scope[size];
            case 27:
                return new Status[size];
            case 28:
                return new TelemetryData[size];
            // Matches the default branch of createFromParcel, so every out-of-range type gives
            // MethodInvocation in both methods.
            default:
                return new MethodInvocation[size];
        }
    }
}

/*
 * Rebuilds one of thirty parcelable classes from a Parcel and allocates typed arrays of the same
 * class, with the class chosen by the int given at construction. Each branch of createFromParcel
 * follows one pattern. validateObjectHeader yields an end position, and a loop reads one int
 * header per field and dispatches on the field id in its low 16 bits. Each recognised id passes
 * that header to the matching ParcelReadHelper reader, and any other id goes to skipUnknownField.
 * After the loop, ensureAtEnd receives the same end position, and the collected locals go to the
 * class's constructor, while newArray maps every type value to the same class.
 */
package app.parcel2;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

import parcelio.ParcelReadHelper;

/**
 * A single class serves as the creator for many types, so the int chosen at construction is the
 * only thing that tells instances apart; both interface methods switch on it and must agree.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates.
    public final int type;

    /**
     * Any int is accepted; values 0 to 28 each select one class, and every other value, negative
     * ones included, falls to the default branch of both switches.
     */
    public TypedParcelCreator(final int type) {
        this.type = type;
    }

    /**
     * Reads one object per call starting at the parcel's current position. Only locals are used,
     * so no state carries between calls and one instance can serve any number of reads.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The branch is chosen from the final field on every call; there is no lookup table, so
        // adding a type means adding a case here and a matching case in newArray.
        switch (type) {
            // Type 0 reads a single boolean under id 1. If id 1 never appears, the object is still
            // built, with false.
            case 0: {
                // The returned value is the end position of this object's data; it bounds the loop
                // below and is handed back to ensureAtEnd, so it must be kept until then.
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                boolean field1 = false;
                // Fields can come in any order: each pass handles whatever id the next header
                // carries. A field whose id repeats is read again, and the later value replaces
                // the earlier one.
                while (parcel.dataPosition() < i) {
                    // The whole header, not just the id, goes to every reader, so each reader can
                    // take what else it needs from the upper 16 bits. For example, a header of
                    // 0x00040001 casts to the char 1 and selects field 1.
                    int header = parcel.readInt();
                    // The low 16 bits of a field header hold the field id.
                    if (((char) header) != 1) {
                        // Ids this type does not know are passed on rather than rejected, so data
                        // carrying extra fields can still be read, with those fields dropped.
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }
                // Runs only after the loop has stopped at or past i, and before the constructor,
                // so any failure it reports comes before an object is built.
                ParcelReadHelper.ensureAtEnd(i, parcel);
                return new AuthenticationExtensionsCredPropsOutputs(field1);
            }
            // Type 1 reads two byte arrays under ids 1 and 2. Each stays null if its id is absent,
            // and the constructor takes them in id order.
            case 1: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                byte[] field1 = null;
                byte[] field2 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // Nested inequality tests act as a small switch: id 1 falls to the outer else,
                    // id 2 to the inner else, and everything else reaches the skip.
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReadHelper.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReadHelper.createByteArray(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.createByteArray(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // Both arrays go to the constructor exactly as the reader returned them, null
                // included.
                return new zzf(field1, field2);
            }
            // Type 2 reads a boolean under id 1 and a byte array under id 2. Its defaults are
            // false and null.
            case 2: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                boolean field1 = false;
                byte[] field2 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReadHelper.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReadHelper.createByteArray(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The constructor takes the byte array first and the boolean second, the reverse
                // of the id order, so the arguments must stay in this order.
                return new zzh(field2, field1);
            }
            // Type 3 reads five byte arrays under ids 2 to 6; id 1 has no branch and is skipped
            // like any unknown id.
            case 3: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                byte[] field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                byte[] field5 = null;
                byte[] field6 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    if (c != 6) {
                                        ParcelReadHelper.skipUnknownField(header, parcel);
                                    } else {
                                        // Id 6 is the innermost test and is reached only after ids
                                        // 2 through 5 have been ruled out.
                                        field6 = ParcelReadHelper.createByteArray(header, parcel);
                                    }
                                } else {
                                    field5 = ParcelReadHelper.createByteArray(header, parcel);
                                }
                            } else {
                                field4 = ParcelReadHelper.createByteArray(header, parcel);
                            }
                        } else {
                            field3 = ParcelReadHelper.createByteArray(header, parcel);
                        }
                    } else {
                        field2 = ParcelReadHelper.createByteArray(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arrays go to the constructor in id order, 2 through 6, and any array whose
                // id was absent arrives as null.
                return new AuthenticatorAssertionResponse(field2, field3, field4, field5, field6);

            }
            // Type 4 reads byte arrays under ids 2, 3 and 4 and a string array under id 5. The
            // string array is the only non-byte field and uses its own reader.
            case 4: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                byte[] field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                String[] field5 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelReadHelper.skipUnknownField(header, parcel);
                                } else {
                                    // Id 5 uses createStringArray rather than createByteArray;
                                    // swapping the two readers would consume the field as the
                                    // wrong element type.
                                    field5 = ParcelReadHelper.createStringArray(header, parcel);
                                }
                            } else {
                                field4 = ParcelReadHelper.createByteArray(header, parcel);
                            }
                        } else {
                            field3 = ParcelReadHelper.createByteArray(header, parcel);
                        }
                    } else {
                        field2 = ParcelReadHelper.createByteArray(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments are in id order; any field whose id was absent is passed as null.
                return new AuthenticatorAttestationResponse(field2, field3, field4, field5);
            }
            // Type 5 reads an int under id 2, a string under id 3 and another int under id 4. Both
            // ints default to 0 and the string to null.
            case 5: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                int field2 = 0;
                String field3 = null;
                int field4 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReadHelper.skipUnknownField(header, parcel);
                            } else {
                                // Ids 2 and 4 both use readInt but land in separate locals, so
                                // swapping the branches would swap the two int arguments.
                                field4 = ParcelReadHelper.readInt(header, parcel);
                            }
                        } else {
                            field3 = ParcelReadHelper.createString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReadHelper.readInt(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The constructor order matches the id order 2, 3, 4.
                return new AuthenticatorErrorResponse(field2, field3, field4);
            }
            // Type 6 reads strings under ids 2, 4 and 5 and a nullable Boolean under id 3.
            case 6: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field2 = null;
                Boolean field3 = null;
                String field4 = null;
                String field5 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelReadHelper.skipUnknownField(header, parcel);
                                } else {
                                    field5 = ParcelReadHelper.createString(header, parcel);
                                }
                            } else {
                                field4 = ParcelReadHelper.createString(header, parcel);
                            }
                        } else {
                            // readBooleanObject yields a Boolean rather than a boolean, and the
                            // local starts as null, so this field can reach the constructor as
                            // null when id 3 is absent, unlike the plain booleans of other types.
                            field3 = ParcelReadHelper.readBooleanObject(header, parcel);
                        }
                    } else {
                        field2 = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2 to 5.
                return new AuthenticatorSelectionCriteria(field2, field3, field4, field5);
            }
            // Type 7 reads a nested PublicKeyCredentialCreationOptions under id 2, a Uri under id
            // 3 and a byte array under id 4. Each nested object is read with its own class's
            // CREATOR.
            case 7: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                Uri uri = null;
                byte[] field4 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReadHelper.skipUnknownField(header, parcel);
                            } else {
                                field4 = ParcelReadHelper.createByteArray(header, parcel);
                            }
                        } else {
                            // createParcelable returns a general type, so the cast is needed; it
                            // fits only because Uri.CREATOR is the creator passed in.
                            uri = (Uri) ParcelReadHelper.createParcelable(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        // The nested options object is read in place inside this object's data, so
                        // its bytes count toward the same end position i.
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) ParcelReadHelper.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2, 3, 4.
                return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, field4);
            }
            // Type 8 matches type 7 field for field, except that id 2 holds a
            // PublicKeyCredentialRequestOptions read through that class's CREATOR.
            case 8: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                Uri uri = null;
                byte[] field4 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReadHelper.skipUnknownField(header, parcel);
                            } else {
                                field4 = ParcelReadHelper.createByteArray(header, parcel);
                            }
                        } else {
                            uri = (Uri) ParcelReadHelper.createParcelable(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        // The cast target and the CREATOR passed must name the same class; a
                        // mismatch would surface as a ClassCastException at this line.
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) ParcelReadHelper.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2, 3, 4.
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri, field4);
            }
            // Type 9 reads a long under id 1 and byte arrays under ids 2, 3 and 4. The long
            // defaults to 0 and the arrays to null.
            case 9: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                byte[] field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                long field1 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelReadHelper.skipUnknownField(header, parcel);
                                } else {
                                    field4 = ParcelReadHelper.createByteArray(header, parcel);
                                }
                            } else {
                                field3 = ParcelReadHelper.createByteArray(header, parcel);
                            }
                        } else {
                            field2 = ParcelReadHelper.createByteArray(header, parcel);
                        }
                    } else {
                        // readLong fills a primitive long, so an absent id 1 leaves 0 rather than
                        // null.
                        field1 = ParcelReadHelper.readLong(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The constructor takes the long first, then the three arrays in id order.
                return new zzq(field1, field2, field3, field4);
            }
            // Type 10 reads one list under id 1 whose elements are built by zzq.CREATOR, the class
            // that type 9 also builds.
            case 10: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                ArrayList field1 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        // The raw ArrayList holds whatever zzq.CREATOR produced for each element;
                        // an absent id 1 leaves the list null rather than empty.
                        field1 = ParcelReadHelper.createTypedList(parcel, header, zzq.CREATOR);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                return new zzs(field1);
            }
            // Type 11 reads one boolean under id 1 and defaults to false; the code is the same as
            // type 0 apart from the class built.
            case 11: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                return new zzu(field1);
            }
            // Type 12 reads one string under id 2; id 1 is not handled and goes to the skip path.
            case 12: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field2 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        field2 = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The string is null when id 2 never appears.
                return new FidoAppIdExtension(field2);
            }
            // Type 13 reads an int under id 2 and strings under ids 3 and 4. The locals are
            // declared out of id order, but the constructor still receives them in id order.
            case 13: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field3 = null;
                int field2 = 0;
                String field4 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReadHelper.skipUnknownField(header, parcel);
                            } else {
                                field4 = ParcelReadHelper.createString(header, parcel);
                            }
                        } else {
                            field3 = ParcelReadHelper.createString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReadHelper.readInt(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The int defaults to 0, and the two strings default to null.
                return new ChannelIdValue(field2, field3, field4);
            }
            // Type 14 reads an int under id 1, a byte array under id 2, a string under id 3 and a
            // list under id 4 whose elements come from Transport.CREATOR.
            case 14: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                int field1 = 0;
                byte[] field2 = null;
                String field3 = null;
                ArrayList field4 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelReadHelper.skipUnknownField(header, parcel);
                                } else {
                                    // The list is built element by element by Transport.CREATOR;
                                    // when id 4 is absent the constructor gets null, not an empty
                                    // list.
                                    field4 = ParcelReadHelper.createTypedList(parcel, header, Transport.CREATOR);
                                }
                            } else {
                                field3 = ParcelReadHelper.createString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReadHelper.createByteArray(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.readInt(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 1 to 4.
                return new KeyHandle(field1, field2, field3, field4);
            }
            // Type 15 reads an int under id 1, a string under id 2, a byte array under id 3 and a
            // string under id 4.
            case 15: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field2 = null;
                String field4 = null;
                int field1 = 0;
                byte[] field3 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelReadHelper.skipUnknownField(header, parcel);
                                } else {
                                    field4 = ParcelReadHelper.createString(header, parcel);
                                }
                            } else {
                                field3 = ParcelReadHelper.createByteArray(header, parcel);
                            }
                        } else {
                            field2 = ParcelReadHelper.createString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.readInt(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The constructor order is not id order: the two strings (ids 2 and 4) come first,
                // then the int (id 1), then the byte array (id 3). Reordering these would put
                // values in the wrong parameters.
                return new RegisterRequest(field2, field4, field1, field3);
            }
            // Type 16 reads seven fields under ids 2 to 8, using a switch instead of nested tests.
            // Id 5 is a list of RegisterRequest, id 6 a list of RegisteredKey, and id 7 a nested
            // ChannelIdValue.
            case 16: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                Integer field2 = null;
                Double field3 = null;
                Uri uri = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                ChannelIdValue channelIdValue = null;
                String field8 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    // Switching on the char cast has the same effect as the nested tests in the
                    // shorter branches: one case per known id, and default for the rest.
                    switch ((char) header) {
                        case 2:
                            // readIntegerObject and readDoubleObject fill Integer and Double
                            // locals, so ids 2 and 3 can reach the constructor as null rather than
                            // 0.
                            field2 = ParcelReadHelper.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReadHelper.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReadHelper.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // This list uses RegisterRequest.CREATOR, which is where type 16
                            // differs from type 18 at the same id.
                            field5 = ParcelReadHelper.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReadHelper.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReadHelper.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8 = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            // Unknown ids, including id 1, are skipped; break stops a fall-through
                            // into nothing here, but it keeps the pattern uniform with the other
                            // cases.
                            ParcelReadHelper.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2 to 8.
                return new RegisterRequestParams(field2, field3, uri, field5, field6, channelIdValue, field8);
            }
            // Type 17 reads a nested KeyHandle under id 2 and strings under ids 3 and 4.
            case 17: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReadHelper.skipUnknownField(header, parcel);
                            } else {
                                field4 = ParcelReadHelper.createString(header, parcel);
                            }
                        } else {
                            field3 = ParcelReadHelper.createString(header, parcel);
                        }
                    } else {
                        // The KeyHandle is built through KeyHandle.CREATOR, and its whole encoded
                        // body is read here before the loop moves on to the next header of this
                        // object.
                        keyHandle = (KeyHandle) ParcelReadHelper.createParcelable(parcel, header, KeyHandle.CREATOR);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2, 3, 4, with null for any absent field.
                return new RegisteredKey(keyHandle, field3, field4);
            }
            // Type 18 has the same layout as type 16, except that id 5 holds a byte array instead
            // of a list of RegisterRequest.
            case 18: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                Integer field2 = null;
                Double field3 = null;
                Uri uri = null;
                byte[] field5 = null;
                ArrayList field6 = null;
                ChannelIdValue channelIdValue = null;
                String field8 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReadHelper.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReadHelper.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReadHelper.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // This is the only line where type 18's reading differs from type
                            // 16's; ids 2, 3, 4, 6, 7 and 8 are read identically.
                            field5 = ParcelReadHelper.createByteArray(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReadHelper.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReadHelper.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8 = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2 to 8.
                return new SignRequestParams(field2, field3, uri, field5, field6, channelIdValue, field8);
            }
            // Type 19 reads two strings under ids 1 and 2. Each is null when its id is absent.
            case 19: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReadHelper.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReadHelper.createString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The appset zza class is written with its full package name; only zzc from that
                // package is imported.
                return new com.google.android.gms.appset.zza(field1, field2);
            }
            // Type 20 reads a string under id 1 and an int under id 2, with defaults of null and
            // 0.
            case 20: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReadHelper.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReadHelper.readInt(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The string comes first and the int second, matching id order.
                return new zzc(field1, field2);
            }
            // Type 21 reads eleven fields under ids 2 to 12: strings under 2, 3 and 7, a zzno
            // under 4, longs under 5, 9 and 11, a boolean under 6, and zzbd objects under 8, 10
            // and 12.
            case 21: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                zzno field4 = null;
                String field7 = null;
                zzbd field8 = null;
                zzbd field10 = null;
                zzbd field12 = null;
                // The three longs and the boolean are primitives with defaults of 0 and false,
                // while every object field starts as null.
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                boolean field6 = false;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 4:
                            // A nested zzno is read here through zzno.CREATOR, which is the class
                            // type 27 builds.
                            field4 = (zzno) ParcelReadHelper.createParcelable(parcel, header, zzno.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 8:
                            // Ids 8, 10 and 12 each read a separate zzbd through the same CREATOR
                            // and fill three distinct locals; mixing the target locals up would
                            // shuffle them in the constructor.
                            field8 = (zzbd) ParcelReadHelper.createParcelable(parcel, header, zzbd.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 10:
                            field10 = (zzbd) ParcelReadHelper.createParcelable(parcel, header, zzbd.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = (zzbd) ParcelReadHelper.createParcelable(parcel, header, zzbd.CREATOR);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2 to 12.
                return new zzae(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            // Type 22 reads a single Bundle under id 1.
            case 22: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        // The Bundle stays null when id 1 never appears.
                        bundle = ParcelReadHelper.createBundle(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                return new zzaj(bundle);
            }
            // Type 23 also reads a single Bundle, but under id 2; a Bundle sent under id 1 would
            // be skipped and leave this field null.
            case 23: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReadHelper.createBundle(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The only argument is the Bundle, or null when id 2 was absent.
                return new zzbc(bundle);
            }
            // Type 24 reads a string under id 2, a nested zzbc under id 3, a string under id 4 and
            // a long under id 5.
            case 24: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field2 = null;
                zzbc field3 = null;
                String field4 = null;
                long field5 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelReadHelper.skipUnknownField(header, parcel);
                                } else {
                                    field5 = ParcelReadHelper.readLong(header, parcel);
                                }
                            } else {
                                field4 = ParcelReadHelper.createString(header, parcel);
                            }
                        } else {
                            // The nested zzbc is built through zzbc.CREATOR, the class type 23
                            // builds, so a zzbd read under type 21 can contain one of them.
                            field3 = (zzbc) ParcelReadHelper.createParcelable(parcel, header, zzbc.CREATOR);
                        }
                    } else {
                        field2 = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 2 to 5, with the long defaulting to 0.
                return new zzbd(field2, field3, field4, field5);
            }
            // Type 25 reads a string under id 1, a long under id 2 and an int under id 3.
            case 25: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field1 = null;
                long field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelReadHelper.skipUnknownField(header, parcel);
                            } else {
                                field3 = ParcelReadHelper.readInt(header, parcel);
                            }
                        } else {
                            field2 = ParcelReadHelper.readLong(header, parcel);
                        }
                    } else {
                        field1 = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 1, 2, 3, with defaults of null, 0 and 0.
                return new zzmu(field1, field2, field3);
            }
            // Type 26 reads 32 fields under ids 2 to 36 through one switch. Ids 17, 20 and 33 have
            // no case, so they go to the default branch along with id 1 and anything above 36.
            case 26: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                String field35 = null;
                long field6 = 0;
                long field7 = 0;
                long field13 = 0;
                long field14 = 0;
                long field22 = 0;
                long field29 = 0;
                long field34 = 0;
                int field15 = 0;
                // Not every default here is zero or null: field30 starts at 100, and field9 and
                // field16 start at true. A parcel that omits those ids yields those values, not 0
                // or false.
                int field30 = 100;
                boolean field10 = false;
                boolean field9 = true;
                boolean field16 = true;
                boolean field28 = false;
                boolean field18 = false;
                // Ids 25, 26, 31 and 36 default to an empty string rather than null, unlike the
                // other string fields of this type.
                String field25 = "";
                String field26 = "";
                String field31 = "";
                // This default is the int minimum, -2147483648, widened to long, not 0. It stays
                // in place whenever id 11 is absent.
                long field11 = -2147483648;
                String field36 = "";
                int field32 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    // Each case assigns exactly one local and breaks, so the order in which the
                    // ids arrive does not matter.
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        // After case 16 the ids jump to 18; an id 17 header lands in default and
                        // is skipped.
                        case 18:
                            field18 = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case 19:
                            field19 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 21:
                            // Id 21 is the only nullable Boolean in this type; the other flags are
                            // primitive booleans.
                            field21 = ParcelReadHelper.readBooleanObject(header, parcel);
                            break;
                        case 22:
                            field22 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 23:
                            // createStringList fills the raw ArrayList; it stays null if id 23 is
                            // absent.
                            field23 = ParcelReadHelper.createStringList(header, parcel);
                            break;
                        case 24:
                            field24 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 25:
                            field25 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 26:
                            field26 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 27:
                            field27 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 28:
                            field28 = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case 29:
                            field29 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 30:
                            field30 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 31:
                            field31 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 32:
                            field32 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 34:
                            field34 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 35:
                            field35 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 36:
                            field36 = ParcelReadHelper.createString(header, parcel);
                            break;
                        // The default case also takes id 1, so field ids for this type start at 2.
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The constructor takes all 32 values in ascending id order, skipping 17, 20 and
                // 33. Any new id must be inserted at its position here as well as in the switch
                // above.
                return new zzo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
            }
            // Type 27 reads an int under id 1, a string under id 2, a long under id 3, a nullable
            // Long under id 4, a nullable Float under id 5, strings under ids 6 and 7, and a
            // nullable Double under id 8.
            case 27: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                int field1 = 0;
                Long field4 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                String field2 = null;
                long field3 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 4:
                            // readLongObject fills a Long local, so an absent or null id 4 value
                            // reaches the constructor as null.
                            field4 = ParcelReadHelper.readLongObject(header, parcel);
                            break;
                        case 5:
                            // The Float field is decoded inline: readSize takes the header and
                            // returns the field's byte length, which decides between null and a
                            // value.
                            int size = ParcelReadHelper.readSize(header, parcel);
                            // A length of 0 stands for a null Float, so no value bytes are read;
                            // the break leaves the position right after the field.
                            if (size == 0) {
                                field5 = null;
                                break;
                            } else {
                                // A nonzero length is checked against 4, the byte size of a float,
                                // before the read. For example, a length of 4 passes and one float
                                // is read, so the loop continues at the next header.
                                ParcelReadHelper.checkSize(parcel, size, 4);
                                field5 = parcel.readFloat();
                                break;
                            }
                        case 6:
                            field6 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReadHelper.readDoubleObject(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 1 to 8.
                return new zzno(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Type 28 reads ints under ids 1, 4 and 5, a long under id 2 and strings under ids 3
            // and 6.
            case 28: {
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field3 = null;
                String field6 = null;
                int field1 = 0;
                int field4 = 0;
                int field5 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReadHelper.createString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 1 to 6; the ints and long default to 0 and the
                // strings to null.
                return new AccountChangeEvent(field1, field2, field3, field4, field5, field6);
            }
            // Every type value without its own case, including negatives and anything from 29 up,
            // builds this class.
            default: {
                // This branch follows the same header, loop and end check as the numbered cases.
                int i = ParcelReadHelper.validateObjectHeader(parcel);
                String field3 = null;
                int field1 = 0;
                int field2 = 0;
                Account account = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // The chain tests for equality instead of inequality, but it handles ids the
                    // same way: ids 1 to 4 are read and every other id is skipped.
                    if (c == 1) {
                        field1 = ParcelReadHelper.readInt(header, parcel);
                    } else if (c == 2) {
                        field2 = ParcelReadHelper.readInt(header, parcel);
                    } else if (c == 3) {
                        field3 = ParcelReadHelper.createString(header, parcel);
                    } else {
                        if (c != 4) {
                            ParcelReadHelper.skipUnknownField(header, parcel);
                        } else {
                            // The Account is read through Account.CREATOR and cast; it stays null
                            // if id 4 is absent.
                            account = (Account) ParcelReadHelper.createParcelable(parcel, header, Account.CREATOR);
                        }
                    }
                }
                ParcelReadHelper.ensureAtEnd(i, parcel);
                // The arguments follow id order 1 to 4.
                return new AccountChangeEventsRequest(field1, field2, field3, account);
            }
        }
    }

    /**
     * Returns an array whose runtime element type is the class that createFromParcel builds for
     * the same type value. A negative size throws NegativeArraySizeException, and every slot
     * starts as null.
     */
    @Override
    public final Object[] newArray(final int size) {
        // Each case must name the same class as the matching case in createFromParcel. If the two
        // ever differ, storing a created object into this array would throw ArrayStoreException.
        switch (type) {
            case 0:
                return new AuthenticationExtensionsCredPropsOutputs[size];
            case 1:
                return new zzf[size];
            case 2:
                return new zzh[size];
            case 3:
                return new AuthenticatorAssertionResponse[size];
            case 4:
                return new AuthenticatorAttestationResponse[size];
            case 5:
                return new AuthenticatorErrorResponse[size];
            case 6:
                return new AuthenticatorSelectionCriteria[size];
            case 7:
                return new BrowserPublicKeyCredentialCreationOptions[size];
            case 8:
                return new BrowserPublicKeyCredentialRequestOptions[size];
            case 9:
                return new zzq[size];
            case 10:
                return new zzs[size];
            case 11:
                return new zzu[size];
            case 12:
                return new FidoAppIdExtension[size];
            case 13:
                return new ChannelIdValue[size];
            case 14:
                return new KeyHandle[size];
            case 15:
                return new RegisterRequest[size];
            case 16:
                return new RegisterRequestParams[size];
            case 17:
                return new RegisteredKey[size];
            case 18:
                return new SignRequestParams[size];
            case 19:
                return new com.google.android.gms.appset.zza[size];
            case 20:
                return new zzc[size];
            case 21:
                return new zzae[size];
            case 22:
                return new zzaj[size];
            case 23:
                return new zzbc[size];
            case 24:
                return new zzbd[size];
            case 25:
                return new zzmu[size];
            case 26:
                return new zzo[size];
            case 27:
                return new zzno[size];
            case 28:
                return new AccountChangeEvent[size];
            // As in createFromParcel, every type value without its own case maps to this class.
            default:
                return new AccountChangeEventsRequest[size];
        }
    }
}

package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.zzf;

import java.util.ArrayList;

import reader.ParcelReadHelper;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new PhoneMultiFactorInfo[size];
            case 1:
                return new PlayGamesAuthCredential[size];
            case 2:
                return new TotpMultiFactorInfo[size];
            case 3:
                return new TwitterAuthCredential[size];
            case 4:
                return new UserProfileChangeRequest[size];
            case 5:
                return new ActionCodeSettings[size];
            case 6:
                return new PhoneAuthProvider$ForceResendingToken[size];
            case 7:
                return new zzf[size];
            case 8:
                return new EmailAuthCredential[size];
            case 9:
                return new FacebookAuthCredential[size];
            case 10:
                return new zzz[size];
            case 11:
                return new zzab[size];
            case 12:
                return new zzad[size];
            case 13:
                return new GoogleThirdPartyPaymentExtension[size];
            case 14:
                return new zzag[size];
            case 15:
                return new zzai[size];
            case 16:
                return new PublicKeyCredentialCreationOptions[size];
            case 17:
                return new PublicKeyCredential[size];
            case 18:
                return new PublicKeyCredentialDescriptor[size];
            case 19:
                return new PublicKeyCredentialParameters[size];
            case 20:
                return new PublicKeyCredentialRequestOptions[size];
            case 21:
                return new PublicKeyCredentialRpEntity[size];
            case 22:
                return new PublicKeyCredentialUserEntity[size];
            case 23:
                return new TokenBinding[size];
            case 24:
                return new UserVerificationMethodExtension[size];
            case 25:
                return new zzay[size];
            case 26:
                return new UvmEntries[size];
            case 27:
                return new UvmEntry[size];
            case 28:
                return new AuthenticationExtensionsClientOutputs[size];
            default:
                return new AuthenticationExtensions[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object ret;
        switch (kind) {
            case 0:
                int end = ParcelReadHelper.validateHeader(parcel);
                String uid = null;
                String displayName = null;
                String phoneNumber = null;
                long enrollmentTimestamp = 0L;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            uid = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            displayName = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            enrollmentTimestamp = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case '\u0004':
                            phoneNumber = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PhoneMultiFactorInfo(enrollmentTimestamp, uid, displayName, phoneNumber);
                break;
            case 1:
                end = ParcelReadHelper.validateHeader(parcel);

                String pga = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        pga = ParcelReadHelper.createString(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PlayGamesAuthCredential(pga);
                break;
            case 2:
                end = ParcelReadHelper.validateHeader(parcel);

                long totpEnrollmentTimestamp = 0L;
                zzagq totpInfo = null;
                String totpDisplayName = null;
                String totpUid = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            totpUid = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            totpDisplayName = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            totpEnrollmentTimestamp = ParcelReadHelper.readLong(header, parcel);
                            break;
                        case '\u0004':
                            totpInfo = (zzagq)ParcelReadHelper.createParcelable(parcel, header, zzagq.CREATOR);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new TotpMultiFactorInfo(totpUid, totpDisplayName, totpEnrollmentTimestamp, totpInfo);
                break;
            case 3:
                end = ParcelReadHelper.validateHeader(parcel);
                String twitterToken = null;
                String twitterSecret = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            twitterToken = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            twitterSecret = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new TwitterAuthCredential(twitterToken, twitterSecret);
                break;
            case 4:
                end = ParcelReadHelper.validateHeader(parcel);

                String name = null;
                String photo = null;
                boolean nameCleared = false;
                boolean photoCleared = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            name = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            photo = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0004':
                            nameCleared = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case '\u0005':
                            photoCleared = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(end, parcel);

                UserProfileChangeRequest request = new UserProfileChangeRequest();
                request.a_3 = name;
                request.b = photo;
                request.c = nameCleared;
                request.d = photoCleared;
                if (TextUtils.isEmpty(photo)) {
                    request.e = null;
                } else {
                    request.e = Uri.parse(photo);
                }

                ret = request;
                break;
            case 5:
                end = ParcelReadHelper.validateHeader(parcel);
                String url = null;
                String iosBundle = null;
                String iosAppStoreId = null;
                String androidPackageName = null;
                String androidMinimumVersion = null;
                String localeHeader = null;
                String dynamicLinkDomain = null;
                boolean androidInstallApp = false;
                boolean handleCodeInApp = false;
                int requestType = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            url = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            iosBundle = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            iosAppStoreId = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0004':
                            androidPackageName = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0005':
                            androidInstallApp = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case '\u0006':
                            androidMinimumVersion = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0007':
                            handleCodeInApp = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        case '\b':
                            localeHeader = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\t':
                            requestType = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case '\n':
                            dynamicLinkDomain = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new ActionCodeSettings(url, iosBundle, iosAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, handleCodeInApp, localeHeader, requestType, dynamicLinkDomain);
                break;
            case 6:
                end = ParcelReadHelper.validateHeader(parcel);

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    ParcelReadHelper.skipUnknownField(header, parcel);
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PhoneAuthProvider$ForceResendingToken();
                break;
            case 7:
                end = ParcelReadHelper.validateHeader(parcel);
                String provider = null;
                String idToken = null;
                String accessToken = null;
                zzags webSignInCredential = null;
                String pendingToken = null;
                String providerSecret = null;
                String rawNonce = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            provider = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            idToken = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            accessToken = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0004':
                            webSignInCredential = (zzags)ParcelReadHelper.createParcelable(parcel, header, zzags.CREATOR);
                            break;
                        case '\u0005':
                            pendingToken = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0006':
                            providerSecret = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0007':
                            rawNonce = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new zzf(provider, idToken, accessToken, webSignInCredential, pendingToken, providerSecret, rawNonce);
                break;
            case 8:
                end = ParcelReadHelper.validateHeader(parcel);
                String email = null;
                String password = null;
                String signInLink = null;
                String cachedState = null;
                boolean isForLinking = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            email = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            password = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            signInLink = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0004':
                            cachedState = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0005':
                            isForLinking = ParcelReadHelper.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new EmailAuthCredential(email, password, signInLink, cachedState, isForLinking);
                break;
            case 9:
                end = ParcelReadHelper.validateHeader(parcel);
                String facebookToken = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        facebookToken = ParcelReadHelper.createString(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new FacebookAuthCredential(facebookToken);
                break;
            case 10:
                end = ParcelReadHelper.validateHeader(parcel);
                boolean flagValue = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        flagValue = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new zzz(flagValue);
                break;
            case 11:
                end = ParcelReadHelper.validateHeader(parcel);
                long longValue = 0L;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        longValue = ParcelReadHelper.readLong(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new zzab(longValue);
                break;
            case 12:
                end = ParcelReadHelper.validateHeader(parcel);
                boolean secondFlagValue = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        secondFlagValue = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new zzad(secondFlagValue);
                break;
            case 13:
                end = ParcelReadHelper.validateHeader(parcel);
                boolean thirdPartyPayment = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        thirdPartyPayment = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new GoogleThirdPartyPaymentExtension(thirdPartyPayment);
                break;
            case 14:
                end = ParcelReadHelper.validateHeader(parcel);
                String stringValue = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        stringValue = ParcelReadHelper.createString(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new zzag(stringValue);
                break;
            case 15:
                end = ParcelReadHelper.validateHeader(parcel);
                byte[][] byteArrays = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        int fieldSize = ParcelReadHelper.readSize(header, parcel);
                        int fieldStart = parcel.dataPosition();
                        if (fieldSize != 0) {
                            int count = parcel.readInt();
                            byteArrays = new byte[count][];

                            for(int index = 0; index < count; ++index) {
                                byteArrays[index] = parcel.createByteArray();
                            }

                            parcel.setDataPosition(fieldSize + fieldStart);
                        } else {
                            // an empty field clears any earlier value
                            byteArrays = null;
                        }
                    }
                }
                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new zzai(byteArrays);
                break;
            case 16:
                end = ParcelReadHelper.validateHeader(parcel);
                PublicKeyCredentialRpEntity rpEntity = null;
                PublicKeyCredentialUserEntity userEntity = null;
                byte[] creationChallenge = null;
                ArrayList parameters = null;
                Double creationTimeout = null;
                ArrayList excludeList = null;
                AuthenticatorSelectionCriteria selectionCriteria = null;
                Integer creationRequestId = null;
                TokenBinding creationTokenBinding = null;
                String attestation = null;
                AuthenticationExtensions creationExtensions = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            rpEntity = (PublicKeyCredentialRpEntity)ParcelReadHelper.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case '\u0003':
                            userEntity = (PublicKeyCredentialUserEntity)ParcelReadHelper.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case '\u0004':
                            creationChallenge = ParcelReadHelper.createByteArray(header, parcel);
                            break;
                        case '\u0005':
                            parameters = ParcelReadHelper.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case '\u0006':
                            creationTimeout = ParcelReadHelper.readDoubleObject(header, parcel);
                            break;
                        case '\u0007':
                            excludeList = ParcelReadHelper.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            selectionCriteria = (AuthenticatorSelectionCriteria)ParcelReadHelper.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            creationRequestId = ParcelReadHelper.readIntegerObject(header, parcel);
                            break;
                        case '\n':
                            creationTokenBinding = (TokenBinding)ParcelReadHelper.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case '\u000b':
                            attestation = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\f':
                            creationExtensions = (AuthenticationExtensions)ParcelReadHelper.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PublicKeyCredentialCreationOptions(rpEntity, userEntity, creationChallenge, parameters, creationTimeout, excludeList, selectionCriteria, creationRequestId, creationTokenBinding, attestation, creationExtensions);
                break;
            case 17:
                end = ParcelReadHelper.validateHeader(parcel);

                String credentialId = null;
                String credentialType = null;
                byte[] rawId = null;
                AuthenticatorAttestationResponse attestationResponse = null;
                AuthenticatorAssertionResponse assertionResponse = null;
                AuthenticatorErrorResponse errorResponse = null;
                AuthenticationExtensionsClientOutputs clientOutputs = null;
                String authenticatorAttachment = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            credentialId = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0002':
                            credentialType = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            rawId = ParcelReadHelper.createByteArray(header, parcel);
                            break;
                        case '\u0004':
                            attestationResponse = (AuthenticatorAttestationResponse)ParcelReadHelper.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case '\u0005':
                            assertionResponse = (AuthenticatorAssertionResponse)ParcelReadHelper.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case '\u0006':
                            errorResponse = (AuthenticatorErrorResponse)ParcelReadHelper.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case '\u0007':
                            clientOutputs = (AuthenticationExtensionsClientOutputs)ParcelReadHelper.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case '\b':
                            authenticatorAttachment = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PublicKeyCredential(credentialId, credentialType, rawId, attestationResponse, assertionResponse, errorResponse, clientOutputs, authenticatorAttachment);
                break;
            case 18:
                end = ParcelReadHelper.validateHeader(parcel);

                String descriptorType = null;
                byte[] descriptorId = null;
                ArrayList transports = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            descriptorType = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            descriptorId = ParcelReadHelper.createByteArray(header, parcel);
                            break;
                        case '\u0004':
                            transports = ParcelReadHelper.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PublicKeyCredentialDescriptor(descriptorType, descriptorId, transports);
                break;
            case 19:
                end = ParcelReadHelper.validateHeader(parcel);
                String parameterType = null;
                Integer algorithm = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            parameterType = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            algorithm = ParcelReadHelper.readIntegerObject(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PublicKeyCredentialParameters(parameterType, algorithm);
                break;
            case 20:
                end = ParcelReadHelper.validateHeader(parcel);

                byte[] requestChallenge = null;
                Double requestTimeout = null;
                String requestRpId = null;
                ArrayList allowList = null;
                Integer requestId = null;
                TokenBinding requestTokenBinding = null;
                String userVerification = null;
                AuthenticationExtensions requestExtensions = null;
                Long longRequestId = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            requestChallenge = ParcelReadHelper.createByteArray(header, parcel);
                            break;
                        case '\u0003':
                            requestTimeout = ParcelReadHelper.readDoubleObject(header, parcel);
                            break;
                        case '\u0004':
                            requestRpId = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0005':
                            allowList = ParcelReadHelper.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\u0006':
                            requestId = ParcelReadHelper.readIntegerObject(header, parcel);
                            break;
                        case '\u0007':
                            requestTokenBinding = (TokenBinding)ParcelReadHelper.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case '\b':
                            userVerification = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\t':
                            requestExtensions = (AuthenticationExtensions)ParcelReadHelper.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case '\n':
                            longRequestId = ParcelReadHelper.readLongObject(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);

                ret = new PublicKeyCredentialRequestOptions(requestChallenge, requestTimeout, requestRpId, allowList, requestId, requestTokenBinding, userVerification, requestExtensions, longRequestId);
                break;
            case 21:
                end = ParcelReadHelper.validateHeader(parcel);

                String rpName = null;
                String rpId = null;
                String rpIcon = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            rpName = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            rpId = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0004':
                            rpIcon = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new PublicKeyCredentialRpEntity(rpName, rpId, rpIcon);
                break;
            case 22:
                end = ParcelReadHelper.validateHeader(parcel);

                byte[] userId = null;
                String userName = null;
                String userIcon = null;
                String userDisplayName = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            userId = ParcelReadHelper.createByteArray(header, parcel);
                            break;
                        case '\u0003':
                            userName = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0004':
                            userIcon = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0005':
                            userDisplayName = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);

                ret = new PublicKeyCredentialUserEntity(userName, userIcon, userDisplayName, userId);
                break;
            case 23:
                end = ParcelReadHelper.validateHeader(parcel);
                String tokenStatus = null;
                String tokenId = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            tokenStatus = ParcelReadHelper.createString(header, parcel);
                            break;
                        case '\u0003':
                            tokenId = ParcelReadHelper.createString(header, parcel);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new TokenBinding(tokenStatus, tokenId);
                break;
            case 24:
                end = ParcelReadHelper.validateHeader(parcel);
                boolean uvm = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        uvm = ParcelReadHelper.readBoolean(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new UserVerificationMethodExtension(uvm);
                break;
            case 25:
                String encoded = parcel.readString();

                try {
                   ret = zzay.d(encoded);
                } catch (zzax e) {
                    throw new RuntimeException(e);
                }
                break;
            case 26:
                end = ParcelReadHelper.validateHeader(parcel);
                ArrayList uvmEntryList = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char)header) != '\u0001') {
                        ParcelReadHelper.skipUnknownField(header, parcel);
                    } else {
                        uvmEntryList = ParcelReadHelper.createTypedList(parcel, header, UvmEntry.CREATOR);
                    }
                }
                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new UvmEntries(uvmEntryList);
                break;
            case 27:
                end = ParcelReadHelper.validateHeader(parcel);
                short keyProtectionType = 0;
                short matcherProtectionType = 0;
                int userVerificationMethod = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            userVerificationMethod = ParcelReadHelper.readInt(header, parcel);
                            break;
                        case '\u0002':
                            ParcelReadHelper.checkFieldSize(parcel, header, 4);
                            keyProtectionType = (short)parcel.readInt();
                            break;
                        case '\u0003':
                            ParcelReadHelper.checkFieldSize(parcel, header, 4);
                            matcherProtectionType = (short)parcel.readInt();
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
                break;
            case 28:
                end = ParcelReadHelper.validateHeader(parcel);
                UvmEntries uvmEntries = null;
                com.google.android.gms.fido.fido2.api.common.zzf devicePublicKey = null;
                AuthenticationExtensionsCredPropsOutputs credProps = null;
                zzh outputExtension = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001':
                            uvmEntries = (UvmEntries)ParcelReadHelper.createParcelable(parcel, header, UvmEntries.CREATOR);
                            break;
                        case '\u0002':
                            devicePublicKey = (com.google.android.gms.fido.fido2.api.common.zzf)ParcelReadHelper.createParcelable(parcel, header, com.google.android.gms.fido.fido2.api.common.zzf.CREATOR);
                            break;
                        case '\u0003':
                            credProps = (AuthenticationExtensionsCredPropsOutputs)ParcelReadHelper.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                            break;
                        case '\u0004':
                            outputExtension = (zzh)ParcelReadHelper.createParcelable(parcel, header, zzh.CREATOR);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }
                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new AuthenticationExtensionsClientOutputs(uvmEntries, devicePublicKey, credProps, outputExtension);
                break;
            default:
                end = ParcelReadHelper.validateHeader(parcel);

                FidoAppIdExtension appIdExtension = null;
                zzs cableExtension = null;
                UserVerificationMethodExtension uvmExtension = null;
                zzz booleanExtension = null;
                zzab longExtension = null;
                zzad secondBooleanExtension = null;
                zzu otherExtension = null;
                zzag stringExtension = null;
                GoogleThirdPartyPaymentExtension paymentExtension = null;
                zzai byteArraysExtension = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002':
                            appIdExtension = (FidoAppIdExtension)ParcelReadHelper.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        case '\u0003':
                            cableExtension = (zzs)ParcelReadHelper.createParcelable(parcel, header, zzs.CREATOR);
                            break;
                        case '\u0004':
                            uvmExtension = (UserVerificationMethodExtension)ParcelReadHelper.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case '\u0005':
                            booleanExtension = (zzz)ParcelReadHelper.createParcelable(parcel, header, zzz.CREATOR);
                            break;
                        case '\u0006':
                            longExtension = (zzab)ParcelReadHelper.createParcelable(parcel, header, zzab.CREATOR);
                            break;
                        case '\u0007':
                            secondBooleanExtension = (zzad)ParcelReadHelper.createParcelable(parcel, header, zzad.CREATOR);
                            break;
                        case '\b':
                            otherExtension = (zzu)ParcelReadHelper.createParcelable(parcel, header, zzu.CREATOR);
                            break;
                        case '\t':
                            stringExtension = (zzag)ParcelReadHelper.createParcelable(parcel, header, zzag.CREATOR);
                            break;
                        case '\n':
                            paymentExtension = (GoogleThirdPartyPaymentExtension)ParcelReadHelper.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case '\u000b':
                            byteArraysExtension = (zzai)ParcelReadHelper.createParcelable(parcel, header, zzai.CREATOR);
                            break;
                        default:
                            ParcelReadHelper.skipUnknownField(header, parcel);
                    }
                }

                ParcelReadHelper.ensureAtEnd(end, parcel);
                ret = new AuthenticationExtensions(appIdExtension, cableExtension, uvmExtension, booleanExtension, longExtension, secondBooleanExtension, otherExtension, stringExtension, paymentExtension, byteArraysExtension);
        }
        return ret;
    }
}

/*
 * Adapts a zzee object to the zzik interface. Each method forwards its arguments unchanged to one
 * delegate method and returns that method's result. The wrapper keeps no state beyond the
 * delegate. Method names differ between the two sides, so each pairing is set by the method's
 * body, not by its name.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzik;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceWrapper implements zzik {

    /**
     * Set once in the constructor; every call goes through it.
     */
    public final zzee delegate;

    public MeasurementServiceWrapper(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        // Only zza and zzb keep the same name on the delegate; every other method maps to a
        // differently named one.
        return this.delegate.zza(name);
    }

    @Override
    public final Object zzg(int index) {
        // zzg forwards to the delegate's zzh, while this class's own zzh forwards to the
        // delegate's zzl.
        return this.delegate.zzh(index);
    }

    @Override
    public final List zzm(String first, String second) {
        return this.delegate.zzp(first, second);
    }

    @Override
    public final Map zzo(String first, String second, boolean flag) {
        return this.delegate.zzq(first, second, flag);
    }

    @Override
    public final void zzp(String text) {
        this.delegate.zzu(text);
    }

    @Override
    public final void zzq(String first, String second, Bundle bundle) {
        this.delegate.zzv(first, second, bundle);
    }

    @Override
    public final void zzr(String text) {
        this.delegate.zzw(text);
    }

    @Override
    public final void zzs(String first, String second, Bundle bundle) {
        this.delegate.zzy(first, second, bundle);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final void zzt(String first, String second, Bundle bundle, long value) {
        this.delegate.zzz(first, second, bundle, value);
    }

    @Override
    public final void zzu(zzhf listener) {
        // zzu and zzx both take a zzhf but reach different delegate methods, zzB here and zzO
        // below.
        this.delegate.zzB(listener);
    }

    @Override
    public final void zzw(zzhe interceptor) {
        this.delegate.zzJ(interceptor);
    }

    @Override
    public final void zzx(zzhf listener) {
        this.delegate.zzO(listener);
    }

    @Override
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }
}

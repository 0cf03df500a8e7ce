/*
 * Decides whether a cache entry must be treated as expired by comparing its creation time plus its
 * max age, both read as seconds, against the current time in seconds plus one hour. getInstance
 * builds one shared checker on its first call, creating the shared Intrinsics object first if
 * needed and holding it as the clock.
 */
package cache;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import common.Intrinsics;

import store.CacheEntry;

public final class ExpiryChecker {
	
	public static ExpiryChecker instance;
	
	public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1L);
	public static final Pattern idPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
	
	public final Intrinsics clock;
	
	public ExpiryChecker(Intrinsics clock) {
		this.clock = clock;
	}
	
	public static ExpiryChecker getInstance(){
		
		if (Intrinsics.instance == null) {
			
			Intrinsics.instance = new Intrinsics();
		}
		
		final Intrinsics clock = Intrinsics.instance;
		
		if (instance == null) {
			
			instance = new ExpiryChecker(clock);
		}
		
		return instance;
	}
	
	public long nowMillis() {
		
		// The clock only has to be present; the time itself always comes from the system clock.
		Objects.requireNonNull(clock);
		return System.currentTimeMillis();
	}
	
	public long nowSeconds() {
		
		return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
	}
	
	// An entry without a key, or one that runs out within the next hour, counts as expired.
	public boolean isExpired(CacheEntry entry) {
		boolean isExpired=false;
		if (TextUtils.isEmpty(entry.getKey())) {
			
			isExpired= true;
		}
		else{
			final long maxAge= entry.getMaxAge();
			final long createdTime = entry.getCreatedTime();
			// Example: created at 1000 with max age 7200 ends at 8200; at now 4600 the limit is
			// 4600 + 3600 = 8200, which is not below it, so the entry is valid, while at 4601 it
			// counts as expired.
			if(createdTime+maxAge < nowSeconds()+ oneHourSeconds)
				isExpired =  true;
			else
				isExpired  = false;
		}
		return isExpired;
	}
	
	
}

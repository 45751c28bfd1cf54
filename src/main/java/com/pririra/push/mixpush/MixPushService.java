package com.pririra.push.mixpush;

import com.pririra.push.core.PushService;

/**
 * The app's push service, declared in the manifest.
 */
public class MixPushService extends PushService {
}

package com.syrerix.smartsplitcamera

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts each test like a device: the manifest's content providers (FileProvider, the process
 * lifecycle owner) are created before Application.onCreate.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Set before super.beforeTest, which sets up the application, so the providers exist when
     * Application.onCreate runs.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name at run time and called with a primitive boolean.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/*
 * Hands templates the JVM's platform management beans and a few operations on them. Each getter
 * asks ManagementFactory afresh on every call, and the thread, memory and class-loading operations
 * go through those getters, so the class holds no state of its own. The setters change settings of
 * the whole JVM, which every other caller and every other JMXContext then sees.
 */
package org.dranotra.teaapps.contexts;

import java.lang.management.ClassLoadingMXBean;
import java.lang.management.CompilationMXBean;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryManagerMXBean;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.RuntimeMXBean;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.List;

import javax.management.MBeanServer;

/**
 * The platform's management beans for templates, as java.lang.management serves them.
 */
public class JMXContext {

    /**
     * Each flag asks for more detail per thread; asking for locked monitors or synchronizers where
     * the JVM can't report them makes the bean throw UnsupportedOperationException.
     */
    public ThreadInfo[] dumpAllThreads(boolean lockedMonitors, boolean lockedSynchronizers) {
        return getThreadMXBean().dumpAllThreads(lockedMonitors, lockedSynchronizers);
    }

    /**
     * Gives the ids of threads deadlocked on monitors or ownable synchronizers, or null when there
     * are none.
     */
    public long[] findDeadlockedThreads() {
        return getThreadMXBean().findDeadlockedThreads();
    }

    /**
     * Unlike findDeadlockedThreads, this looks only at object monitors.
     */
    public long[] findMonitorDeadlockedThreads() {
        return getThreadMXBean().findMonitorDeadlockedThreads();
    }

    public ClassLoadingMXBean getClassLoadingMXBean() {
        return ManagementFactory.getClassLoadingMXBean();
    }

    public CompilationMXBean getCompilationMXBean() {
        return ManagementFactory.getCompilationMXBean();
    }

    public List<GarbageCollectorMXBean> getGarbageCollectorMXBeans() {
        return ManagementFactory.getGarbageCollectorMXBeans();
    }

    public List<MemoryManagerMXBean> getMemoryManagerMXBeans() {
        return ManagementFactory.getMemoryManagerMXBeans();
    }

    public MemoryMXBean getMemoryMXBean() {
        return ManagementFactory.getMemoryMXBean();
    }

    public List<MemoryPoolMXBean> getMemoryPoolMXBeans() {
        return ManagementFactory.getMemoryPoolMXBeans();
    }

    public OperatingSystemMXBean getOperatingSystemMXBean() {
        return ManagementFactory.getOperatingSystemMXBean();
    }

    public MBeanServer getPlatformMBeanServer() {
        return ManagementFactory.getPlatformMBeanServer();
    }

    public RuntimeMXBean getRuntimeMXBean() {
        return ManagementFactory.getRuntimeMXBean();
    }

    public ThreadMXBean getThreadMXBean() {
        return ManagementFactory.getThreadMXBean();
    }

    /**
     * Sets the pool's recorded peak back to its current usage.
     */
    public void resetPeakUsage(MemoryPoolMXBean bean) {
        bean.resetPeakUsage();
    }

    public void setClassLoadingMXBeanVerbose(boolean value) {
        getClassLoadingMXBean().setVerbose(value);
    }

    /**
     * Zero turns the check off; a negative threshold throws IllegalArgumentException, and a pool
     * without collection usage thresholds throws UnsupportedOperationException.
     */
    public void setCollectionUsageThreshold(MemoryPoolMXBean bean, long threshold) {
        bean.setCollectionUsageThreshold(threshold);
    }

    public void setMemoryMXBeanVerbose(boolean value) {
        getMemoryMXBean().setVerbose(value);
    }

    public void setThreadContentionMonitoringEnabled(boolean enable) {
        getThreadMXBean().setThreadContentionMonitoringEnabled(enable);
    }

    public void setThreadCpuTimeEnabled(boolean enable) {
        getThreadMXBean().setThreadCpuTimeEnabled(enable);
    }

    public void setUsageThreshold(MemoryPoolMXBean bean, long threshold) {
        bean.setUsageThreshold(threshold);
    }
}

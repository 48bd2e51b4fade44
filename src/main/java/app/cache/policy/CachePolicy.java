package app.cache.policy;

import source.DataSource2;
import source.ResourceKind;

/**
 * Describes which data and which decoded resources should be cached.
 */
public abstract class CachePolicy {
  /** Returns true if the original data may be cached. */
  public abstract boolean isDataCacheable();

  /** Returns true if resources decoded from the original data may be cached. */
  public abstract boolean isResourceCacheable();

  /**
   * Returns true if data from the given source should be saved to the cache.
   *
   * @param dataSource The data source that will be used for the request.
   */
  public abstract boolean isCacheableSource(DataSource2 dataSource);

  /**
   * Returns true if a resource should be written to the cache for the given inputs.
   *
   * @param isFromAlternateCacheKey True if the data was fetched with the alternate cache key.
   * @param dataSource The data source we're fetching from.
   * @param resourceKind The resource kind we're fetching.
   */
  public abstract boolean isTransformedCacheable(boolean isFromAlternateCacheKey,
      DataSource2 dataSource, ResourceKind resourceKind);

  /** Caches remote data and every resource that did not come from a resource or memory cache. */
  public static final CachePolicy ALL = new CachePolicy() {
    @Override
    public boolean isDataCacheable() {
      return true;
    }

    @Override
    public boolean isResourceCacheable() {
      return true;
    }

    @Override
    public boolean isCacheableSource(DataSource2 dataSource) {
      return dataSource == DataSource2.REMOTE;
    }

    @Override
    public boolean isTransformedCacheable(boolean isFromAlternateCacheKey, DataSource2 dataSource,
        ResourceKind resourceKind) {
      // Data already read back from the resource disk cache or memory is not written again; every
      // other source, local, remote or data disk cache, is cacheable.
      return dataSource != DataSource2.RESOURCE_DISK_CACHE
          && dataSource != DataSource2.MEMORY_CACHE;
    }
  };

  /**
   * Nothing is cached: both kinds of data are refused and every source check returns false.
   */
  public static final CachePolicy NONE = new CachePolicy() {
    @Override
    public boolean isDataCacheable() {
      return false;
    }

    @Override
    public boolean isResourceCacheable() {
      return false;
    }

    @Override
    public boolean isCacheableSource(DataSource2 dataSource) {
      return false;
    }

    @Override
    public boolean isTransformedCacheable(boolean isFromAlternateCacheKey, DataSource2 dataSource,
        ResourceKind resourceKind) {
      return false;
    }
  };

  /**
   * Caches only the original data.
   */
  public static final CachePolicy DATA = new CachePolicy() {
    @Override
    public boolean isDataCacheable() {
      return true;
    }

    @Override
    public boolean isResourceCacheable() {
      return false;
    }

    @Override
    public boolean isCacheableSource(DataSource2 dataSource) {
      // Unlike ALL, local and remote sources both qualify here; only data that already came from
      // the data disk cache or memory is skipped.
      return (dataSource != DataSource2.DATA_DISK_CACHE && dataSource != DataSource2.MEMORY_CACHE);
    }

    @Override
    public boolean isTransformedCacheable(boolean isFromAlternateCacheKey, DataSource2 dataSource,
        ResourceKind resourceKind) {
      return false;
    }
  };

  /**
   * Caches only decoded resources.
   */
  public static final CachePolicy RESOURCE = new CachePolicy() {
    @Override
    public boolean isDataCacheable() {
      return false;
    }

    @Override
    public boolean isResourceCacheable() {
      return true;
    }

    @Override
    public boolean isCacheableSource(DataSource2 dataSource) {
      return false;
    }

    @Override
    public boolean isTransformedCacheable(boolean isFromAlternateCacheKey, DataSource2 dataSource,
        ResourceKind resourceKind) {
      // Same source rule as ALL: a resource that came from the resource disk cache or memory is
      // not written back.
      return (dataSource != DataSource2.RESOURCE_DISK_CACHE
          && dataSource != DataSource2.MEMORY_CACHE);
    }
  };

  /**
   * Decides what to cache from the data source and the resource kind.
   */
  public static final CachePolicy AUTOMATIC = new CachePolicy() {
    @Override
    public boolean isDataCacheable() {
      return true;
    }

    @Override
    public boolean isResourceCacheable() {
      return true;
    }

    @Override
    public boolean isCacheableSource(DataSource2 dataSource) {
      return dataSource == DataSource2.REMOTE;
    }

    @Override
    public boolean isTransformedCacheable(boolean isFromAlternateCacheKey, DataSource2 dataSource,
        ResourceKind resourceKind) {
      // Only TRANSFORMED resources are written, and only when they were decoded from local data or
      // from data disk cache hits made with the alternate key. For example, REMOTE with
      // TRANSFORMED returns false.
      return ((isFromAlternateCacheKey && dataSource == DataSource2.DATA_DISK_CACHE)
                  || (dataSource == DataSource2.LOCAL))
              && resourceKind == ResourceKind.TRANSFORMED;
    }
  };
}

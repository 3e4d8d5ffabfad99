/*
 * Fills the ffmpeg field of a JoinVideoActivity from a Provider of FFmpeg. Each injection call
 * asks the provider for a value, so whether activities share one FFmpeg instance depends on the
 * provider, not on this class.
 */
package brarinex.videojodnevalaapp.activity;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinVideoActivity_MembersInjector implements MembersInjector<JoinVideoActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public JoinVideoActivity_MembersInjector(Provider<FFmpeg> ffmpegProvider) {
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<JoinVideoActivity> create(Provider<FFmpeg> ffmpegProvider) {
    return new JoinVideoActivity_MembersInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(JoinVideoActivity instance) {
    // Fails fast with a clear message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ffmpeg = ffmpegProvider.get();
  }

  /**
   * Static form for injecting this one field. Unlike injectMembers it has no explicit null check,
   * so a null instance fails at the field write.
   */
  public static void injectFfmpeg(JoinVideoActivity instance, Provider<FFmpeg> ffmpegProvider) {
    instance.ffmpeg = ffmpegProvider.get();
  }
}

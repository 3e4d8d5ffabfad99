package brarinex.videojodnevalaapp.model;

/**
 * The music the user has chosen; MyApplication keeps the current selection.
 */
public class MusicData {
}
